/*
 * Handles taps on the test paper toolbar menu. The medal item opens a MedalGetDialog, built from
 * the paper bean held here, under the dialog's TAG. Any other item returns false, leaving the tap
 * unconsumed.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.sytatia.escode.R;
import com.tellenix.xingtiku.topic.testpager.MedalGetDialog;
import com.tellenix.xingtiku.topic.testpager.TestPaperBean;

class PaperMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final TestPaperActivity activity;
    /**
     * Captured when the listener is made, so the dialog shows this bean even if a later load
     * replaces the page's data.
     */
    final TestPaperBean testPaperBean;

    PaperMenuItemClickListener(TestPaperActivity activity, TestPaperBean testPaperBean) {
        this.activity = activity;
        this.testPaperBean = testPaperBean;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_medal) {
            MedalGetDialog.newInstance(testPaperBean).show(activity.getSupportFragmentManager(), MedalGetDialog.TAG);
            return true;
        }
        return false;
    }
}
