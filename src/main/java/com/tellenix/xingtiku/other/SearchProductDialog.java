/*
 * Lets the user type part of a product name and shows the matches in the dialog's own list. Each
 * keystroke looks up the product selection fragment by tag, filters its product list, and asks
 * that fragment to render the matches, so tapping a row behaves as in the main list.
 */
package com.tellenix.xingtiku.other;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sytatia.escode.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds an exam product by a part of its name; tapping a match switches to it.
 */
public class SearchProductDialog extends DialogFragment implements TextWatcher {
    /**
     * Tag under which the dialog is shown in the fragment manager.
     */
    static final String TAG = "search_product";

    /**
     * The dialog's result list. It is set in onCreateDialog and filled by the selection fragment's
     * showProducts.
     */
    private LinearLayout list;

    public static void show(FragmentManager manager) {
        new SearchProductDialog().show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(requireContext(), R.layout.dialog_search_product, null);
        list = view.findViewById(R.id.ll_products);
        ((EditText) view.findViewById(R.id.et_search)).addTextChangedListener(this);
        return new AlertDialog.Builder(requireContext()).setTitle("搜索考试").setView(view).create();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The selection fragment is found in the same manager that shows this dialog. If it is not
        // there, the keystroke is ignored and the list keeps its old rows.
        ProductSelectionFragment selection = (ProductSelectionFragment) getParentFragmentManager()
                .findFragmentByTag(ProductSelectionFragment.TAG);
        if (selection == null) {
            return;
        }
        // Surrounding spaces are trimmed. An empty or blank query leaves matches empty, so the
        // list is cleared rather than showing every product.
        String query = s.toString().trim();
        List<ProductSelectionFragment.ProductItem> matches = new ArrayList<>();
        if (!query.isEmpty()) {
            for (ProductSelectionFragment.ProductItem item : selection.getProducts()) {
                // A name matches if it contains the query, case-sensitively. A type matches only
                // in full, ignoring case, so typing a whole type code in any case finds that
                // product.
                if (item.productName.contains(query) || item.productType.equalsIgnoreCase(query)) {
                    matches.add(item);
                }
            }
        }
        selection.showProducts(list, matches);
    }
}
