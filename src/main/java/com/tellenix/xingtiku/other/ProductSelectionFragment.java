/*
 * Lists the exam products from two parallel string resources as tappable rows, marking the product
 * the app is currently on. The search button opens a dialog that finds this fragment by TAG and
 * reuses getProducts and showProducts to fill its own list with matches.
 */
package com.tellenix.xingtiku.other;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sytatia.escode.R;
import com.tellenix.contract.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam products the app offers; tapping one switches the app to it.
 */
public class ProductSelectionFragment extends Fragment {
    /**
     * The activity adds the fragment under this tag and the search dialog looks it up by it, so
     * both must use this constant.
     */
    public static final String TAG = "product_selection";

    public static ProductSelectionFragment newInstance() {
        return new ProductSelectionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        view.findViewById(R.id.tv_search).setOnClickListener(new SearchDialogClickListener(this));
        showProducts((LinearLayout) view.findViewById(R.id.ll_products), getProducts());
    }

    /**
     * Re-reads the resources on every call and pairs the two arrays by index: types[i] goes with
     * names[i]. The names array must be at least as long as the types array, and extra names are
     * ignored.
     */
    List<ProductItem> getProducts() {
        Resources resources = getResources();
        String[] types = resources.getStringArray(R.array.other_product_types);
        String[] names = resources.getStringArray(R.array.other_product_names);
        List<ProductItem> items = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            items.add(new ProductItem(types[i], names[i]));
        }
        return items;
    }

    /**
     * Clears the target first so it can be called again on the same list, as the search dialog
     * does on each keystroke. The current product gets the suffix "（当前）", and 16dp of padding is
     * converted to pixels (density 3 gives 48px).
     */
    void showProducts(LinearLayout list, List<ProductItem> items) {
        list.removeAllViews();
        String current = AppComponent.obtain(requireContext()).getAppInfoBridge().getProductInfo().getProductType();
        for (ProductItem item : items) {
            TextView row = new TextView(list.getContext());
            row.setText(item.productType.equals(current) ? item.productName + "（当前）" : item.productName);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new ProductChangeClickListener(this, item));
            list.addView(row);
        }
    }

    /**
     * A product's internal type (compared with the current product type) and its display name.
     */
    static class ProductItem {
        final String productType;
        final String productName;

        ProductItem(String productType, String productName) {
            this.productType = productType;
            this.productName = productName;
        }
    }
}
