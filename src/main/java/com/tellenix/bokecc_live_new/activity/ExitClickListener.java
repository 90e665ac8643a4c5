package com.tellenix.bokecc_live_new.activity;

import android.content.DialogInterface;

/**
 * "确定" of the leave dialog: leaves the live room.
 */
class ExitClickListener implements DialogInterface.OnClickListener {
    final LiveActivity activity;

    ExitClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
