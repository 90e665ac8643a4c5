package com.tellenix.xingtiku.topic;

import android.widget.TextView;

class ViewCallbackHolder extends ExamTextFormatter.TextViewHolder {
    final ExamTextFormatter.ImageSizeCallback callback;

    final int position;

    final String tag;

    final ExamTextFormatter owner;

    ViewCallbackHolder(ExamTextFormatter owner, TextView textView, int position, String tag, ExamTextFormatter.ImageSizeCallback callback) {
        super(textView);
        this.owner = owner;
        this.position = position;
        this.tag = tag;
        this.callback = callback;
    }

    /**
     * While owner.disabled is set, results are dropped entirely. Otherwise the listener gets the
     * answer and the callback gets the picture's size, each only if non-null.
     */
    @Override
    protected void onResult(boolean rightAnswer, int width,int height ) {
        if (!owner.disabled) {
            if (owner.selectionListener != null) {
                owner.selectionListener.onItemResult(position, tag, rightAnswer);
            }
            if (callback != null) {
                callback.onImageSize(position, width, height);
            }
        }
    }
}
