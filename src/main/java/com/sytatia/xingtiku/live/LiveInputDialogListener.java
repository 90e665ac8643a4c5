/*
 * Handles a button of a dialog that holds a phone input. It reads the typed text and passes it,
 * with the live item the dialog was opened for, to the presenter's onLiveItemAction.
 */
package com.sytatia.xingtiku.live;

import android.content.DialogInterface;
import android.widget.EditText;

import com.tellenix.contract.util.StringUtil;
import com.tellenix.shell_basic.bean.LivePageBean;

import org.apache.commons.lang3.StringUtils;

class LiveInputDialogListener implements DialogInterface.OnClickListener {
    final LiveFragment fragment;
    final EditText phoneInput;
    final LivePageBean.LiveItemBean item;

    LiveInputDialogListener(LiveFragment liveFragment, EditText editText, LivePageBean.LiveItemBean liveItemBean) {
        this.fragment = liveFragment;
        this.phoneInput = editText;
        this.item = liveItemBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whitespace is trimmed before validation, so an entry of only spaces becomes empty and is
        // sent as null.
        String trim = this.phoneInput.getText().toString().trim();
        // only a valid phone number is passed on, otherwise null
        this.fragment.presenter.onLiveItemAction(this.item, StringUtils.isNotBlank(trim) && StringUtil.isPhoneNum(trim) ? trim : null);
    }
}
