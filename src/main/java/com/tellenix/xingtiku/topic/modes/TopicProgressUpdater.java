/*
 * Page-change listener that writes the current position and total count into the progress view as
 * current/total.
 */
package com.tellenix.xingtiku.topic.modes;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.tellenix.bean.TopicEntity;

class TopicProgressUpdater implements TopicModePerformer.TopicPageChangeListener {

    TopicProgressUpdater(TopicCardModePerformer owner, TextView progressView) {
        this.owner = owner;
        this.progressView = progressView;
    }

    final TopicCardModePerformer owner;
    final TextView progressView;

    @Override
    public void onTopicPageChanged(int position, final TopicEntity topicEntity) {
        // The position comes from the page host rather than the position argument and is shown
        // 1-based: at index 4 of 20 topics the text is 5/20.
        String textString = (owner.topicPageHost.getCurrentPosition() + 1) + "/" + owner.topicPageHost.getTopicList().size();
        SpannableString spannableString = new SpannableString(textString);

        // Only the part before the slash gets the theme colour and a 16dp size, so in 5/20 only
        // the 5 is styled.
        int index = textString.indexOf("/");
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(owner.getTopicCardIndexColor(progressView.getContext()));
        spannableString.setSpan(foregroundColorSpan,
                0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(sizeSpan,
                0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressView.setText(spannableString);
    }
}
