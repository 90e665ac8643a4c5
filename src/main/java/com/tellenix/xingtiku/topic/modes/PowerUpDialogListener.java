/*
 * Handles the power-up score dialog's buttons for a ResultPageLauncher. Cancel does nothing.
 * Result opens the result page with the owner's page data and a true flag, and review opens the
 * review page with the same data.
 */
package com.tellenix.xingtiku.topic.modes;

import android.view.View;

class PowerUpDialogListener implements PowerUpScoreDialog.OnButtonClickListener {
    final ResultPageLauncher owner;

    PowerUpDialogListener(ResultPageLauncher resultPageLauncher) {
        this.owner = resultPageLauncher;
    }

    @Override
    public void onCancel(View v) {

    }

    @Override
    public void onResultClick(View v) {
        ResultPageLauncher.start(owner.getContext(), true, owner.pageData);
    }

    @Override
    public void onReviewClick(View v) {
        ReviewPageLauncher.start(owner.getContext(), owner.pageData);
    }
}
