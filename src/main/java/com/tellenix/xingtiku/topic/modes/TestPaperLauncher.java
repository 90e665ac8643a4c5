package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.os.Bundle;

/** Opens a daily test by its id on the question page; a submitted one offers its record. */
public final class TestPaperLauncher {
    private TestPaperLauncher() {
    }

    public static void start(Context context, String testId) {
        Bundle bundle = new Bundle();
        bundle.putString("test_id", testId);
        TopicModePerformer.startTopicPage(context, bundle, DailyTrainingTestModePerformer.class);
    }
}
