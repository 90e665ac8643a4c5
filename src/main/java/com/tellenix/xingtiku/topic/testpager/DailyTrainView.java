/*
 * Lets a screen bind its paper menu to a loaded TestPaperBean.
 */
package com.tellenix.xingtiku.topic.testpager;

public interface DailyTrainView {
    void bindPaperMenu(TestPaperBean testPaperBean);
}
