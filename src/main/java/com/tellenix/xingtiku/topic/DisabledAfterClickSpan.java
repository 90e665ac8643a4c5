/*
 * A clickable text span that passes the whole image list to the listener, always with position 0.
 * It then blocks repeated clicks on the view by disabling it briefly.
 */
package com.tellenix.xingtiku.topic;

import android.text.style.ClickableSpan;
import android.view.View;

import java.util.List;

class DisabledAfterClickSpan extends ClickableSpan {
    final ExamTextFormatter.ImageClickListener listener;

    final ExamTextFormatter owner;

    final List list;

    DisabledAfterClickSpan(ExamTextFormatter owner, ExamTextFormatter.ImageClickListener listener, List list) {
        this.owner = owner;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        // With no listener the click is not forwarded, but the view is still disabled and
        // re-enabled below.
        if (listener != null) {
            this.listener.onImageClick(view, 0, list);
        }
        // ignore repeated clicks for a short moment
        view.setEnabled(false);
        // The view is re-enabled 50 ms later by a runnable posted on the owner's container.
        this.owner.container.postDelayed(new EnableViewRunnable(this, view), 50L);
    }
}
