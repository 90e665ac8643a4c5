/*
 * Wraps a page view and a mode performer in their topic card variants, TopicCardModeDelegate and
 * TopicCardModePerformer, each built around the original object.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.xingtiku.topic.modes.TopicCardModePerformer;
import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

public class TopicPageWrappers {
    public static TopicPageView wrapHost(TopicPageView pageView){
        return new TopicCardModeDelegate(pageView);
    }

    public static TopicModePerformer wrapPerformer(TopicModePerformer modePerformer){
        return new TopicCardModePerformer(modePerformer);
    }
}
