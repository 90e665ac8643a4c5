/*
 * Plain view holder for video source rows that also keeps the adapter that created it; it adds no
 * binding logic.
 */
package oblelio.android.cvplayer.control;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class VideoSourceViewHolder extends RecyclerView.ViewHolder {
    final VideoSourcePopup.VideoSourceAdapter adapter;

    VideoSourceViewHolder(VideoSourcePopup.VideoSourceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
