/*
 * Handles a tap on a row of the definition popup: it reports the row's position to the popup's
 * listener when that position differs from the popup's selected index.
 */
package oblelio.android.cvplayer.control;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a new definition selection and always closes the popup.
 */
class DefinitionClickListener implements View.OnClickListener {

    final RecyclerView.ViewHolder viewHolder;
    final DefinitionPopup.DefinitionAdapter adapter;

    DefinitionClickListener(DefinitionPopup.DefinitionAdapter adapter, RecyclerView.ViewHolder viewHolder1) {
        this.adapter = adapter;
        this.viewHolder = viewHolder1;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so a rebound row reports where it is now; a tap on
        // the selected row, or no listener, reports nothing.
        if (adapter.popup.listener != null
                && viewHolder.getAdapterPosition() != adapter.popup.selectedIndex)
            adapter.popup.listener.onSelected(viewHolder.getAdapterPosition());
        adapter.popup.dismiss();
    }
}
