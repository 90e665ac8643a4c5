/*
 * A link span for one image. It stores that image's position and the full image list, and on click
 * forwards both to the listener, doing nothing if the listener is null.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import java.util.List;

class ImageClickSpan extends ExamTextFormatter.BaseLinkSpan {
    final ExamTextFormatter.ImageClickListener listener;

    final ExamTextFormatter owner;

    final int position;

    final List list;

    ImageClickSpan(ExamTextFormatter owner, String volatile_image, ExamTextFormatter.ImageClickListener listener, int position, List list) {
        super(volatile_image);
        this.owner = owner;
        this.listener = listener;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        // The listener is optional. Without it, clicking the span has no effect.
        if (this.listener != null) {
            this.listener.onImageClick(view, this.position, this.list);
        }
    }
}
