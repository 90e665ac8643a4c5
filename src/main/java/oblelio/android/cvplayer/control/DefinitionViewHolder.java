/*
 * Wraps one row view of the definition popup's list and keeps a reference to the definition
 * adapter it was given.
 */
package oblelio.android.cvplayer.control;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DefinitionViewHolder extends RecyclerView.ViewHolder {
    final DefinitionPopup.DefinitionAdapter adapter;

    DefinitionViewHolder(DefinitionPopup.DefinitionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
