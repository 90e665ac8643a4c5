/*
 * Replays the page-selected handling for the saved position, updating view model and performer
 * without moving the pager; it does nothing until both pager and saved progress exist.
 */
package com.tellenix.xingtiku.topic;

class Topic3RestorePageTask implements Runnable {
    final Topic3Activity activity;
    Topic3RestorePageTask(Topic3Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.mViewPager != null && activity.getDoTopicInfo() != null) {
            activity.pageChangeListener.onPageSelected(activity.getDoTopicInfo().getPosition());
        }
    }
}
