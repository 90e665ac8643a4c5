/*
 * Events a topic settings panel reports: scale change, reset, dismiss and id selection.
 */
package com.tellenix.xingtiku.topic;

public interface TopicSettingCallback{
    void onScaleChanged(float scale);

    void onReset();

    void onDismiss();

    void onSelected(int id);
}
