package com.tellenix.xingtiku.topic;

import android.widget.TextView;

import java.util.List;

/**
 * Appends the "查看图片" link to the view when the last picture's size is reported, but only if
 * expandable is set and the threshold was met at least once.
 */
class LastItemAppendCallback implements ExamTextFormatter.ImageSizeCallback {
    boolean appended;

    final boolean expandable;

    final ExamTextFormatter formatter;

    final List list;

    final TextView textView;

    final ExamTextFormatter.ImageClickListener listener;

    LastItemAppendCallback(ExamTextFormatter formatter, List list, boolean expandable, TextView textView, ExamTextFormatter.ImageClickListener listener) {
        this.formatter = formatter;
        this.list = list;
        this.expandable = expandable;
        this.textView = textView;
        this.listener = listener;
        this.appended = false;
    }

    @Override
    public void onImageSize(int index, int width, int height) {
        // once set, the flag stays set for the remaining items
        if (!this.appended) {
            // Sticky flag. It becomes true when both values are at least 60, or when either is
            // above 100. For example, (70, 65) sets it, (70, 50) does not, and (0, 101) does.
            this.appended = width >= 60 && height >= 60 || width > 100 || height > 100;
        }
        if (index == this.list.size() - 1 && this.expandable && this.appended) {
            this.textView.append("    ");
            this.textView.append(ExamTextFormatter.buildViewImagesLink(this.formatter, this.textView, this.list, this.listener));
            // Needed so the clickable spans in the appended text respond to taps.
            this.textView.setMovementMethod(ExamTextFormatter.LinkMovement.getInstance());
        }
    }
}
