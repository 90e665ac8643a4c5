/*
 * Click handler for the practice report dialog that finishes the whole hosting activity rather
 * than only dismissing the dialog.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class ReportDialogCloseListener implements View.OnClickListener {


    final PracticeReportDialog dialog;

    ReportDialogCloseListener(final PracticeReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.requireActivity().finish();
    }
}
