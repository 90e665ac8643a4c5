/*
 * Wraps one row view of the speed popup's list and keeps a reference to the speed adapter it was
 * given.
 */
package oblelio.android.cvplayer.control;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SpeedViewHolder extends RecyclerView.ViewHolder {
    final SpeedPopup.SpeedAdapter adapter;

    SpeedViewHolder(SpeedPopup.SpeedAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
