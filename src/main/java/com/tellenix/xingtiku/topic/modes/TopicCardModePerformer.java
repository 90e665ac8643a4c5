/*
 * Shared topic-card behaviour. A click on the topic-card button finishes the topic session. A
 * progress updater, registered as a page-change listener, rewrites the button's progress text and
 * colours it with the theme's topic_card_index attribute.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tellenix.xingtiku.topic.R;

/**
 * 答题卡的通用操作
 */
public class TopicCardModePerformer extends TopicFunctionBase {

    public TopicCardModePerformer(TopicModePerformer topicModeImpl) {
        super(topicModeImpl);
    }


    public int getTopicCardIndexColor(Context context) {
        // Falls back to a fixed colour when the theme lacks the attribute. The TypedArray is
        // recycled before the colour is returned.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.topic_card_index});
        int inflateEnableTextColor = typedArray.getColor(0, Color
                .parseColor("#202020"));
        typedArray.recycle();

        return inflateEnableTextColor;
    }

    @Override
    protected void onSetupTopicCardButton(View topicCardBtn) {
        topicCardBtn.setOnClickListener(new TopicCardClickListener(this));
        final TextView textView = (TextView) topicCardBtn.findViewById(R.id.btn_topic_progress);
        TopicProgressUpdater progressUpdater = new TopicProgressUpdater(this, textView);
        getOnTopicPageChangeListeners().add(progressUpdater);
    }
}
