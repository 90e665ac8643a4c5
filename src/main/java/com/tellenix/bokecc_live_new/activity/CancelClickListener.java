package com.tellenix.bokecc_live_new.activity;

import android.content.DialogInterface;

/**
 * "取消" of the leave dialog: stays in the live room.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final LiveActivity activity;

    CancelClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
