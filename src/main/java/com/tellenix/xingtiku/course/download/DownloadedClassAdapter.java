/*
 * Binds each VideoDownloadedClass to the item layout, showing its name and its video count
 * followed by 个视频, and forwards taps to a listener set by the owner.
 */
package com.tellenix.xingtiku.course.download;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatia.escode.R;
import com.tellenix.video.model.VideoDownloadedClass;

/**
 * The classes with downloaded videos: name and number of videos; a tap opens the class.
 */
class DownloadedClassAdapter extends BaseQuickAdapter<VideoDownloadedClass, BaseViewHolder> {
    interface OnClassItemClickListener {
        void onClassItemClick(VideoDownloadedClass downloadedClass);
    }

    /**
     * May stay null, in which case taps are ignored.
     */
    private OnClassItemClickListener onClassItemClickListener;

    DownloadedClassAdapter() {
        super(R.layout.player_item_downloaded_class);
    }

    void setOnClassItemClickListener(OnClassItemClickListener listener) {
        this.onClassItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDownloadedClass item) {
        helper.setText(R.id.tv_class_name, item.getClassName())
                .setText(R.id.tv_video_count, item.getVideoCount() + "个视频");
        // A new click listener is set on each bind and captures that bind's item, so a recycled
        // row reports its current class. The listener field is read at tap time, so setting it
        // after binding still takes effect.
        helper.itemView.setOnClickListener(v -> {
            if (onClassItemClickListener != null) {
                onClassItemClickListener.onClassItemClick(item);
            }
        });
    }
}
