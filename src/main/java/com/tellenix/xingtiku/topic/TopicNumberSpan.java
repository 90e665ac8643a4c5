package com.tellenix.xingtiku.topic;

import android.text.style.ImageSpan;

/** Places a question-number badge in a line of text. */
class TopicNumberSpan extends ImageSpan {
    TopicNumberSpan(TopicNumberDrawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
