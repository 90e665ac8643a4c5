/*
 * Dialog fragment that asks whether to contact customer service. Its positive button opens the
 * service chat through the app's page navigator, and the negative button only dismisses it. It is
 * shown under TAG.
 */
package com.tellenix.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.tellenix.contract.AppComponent;

/**
 * Offers to contact customer service; confirming opens the app's service chat.
 */
public class ChatWithServiceDialog extends BaseDialogFragment {
    /**
     * Tag the fragment is added under, so it can be found again through the FragmentManager.
     */
    public static final String TAG = "ChatWithServiceDialog";

    public static ChatWithServiceDialog newInstance() {
        return new ChatWithServiceDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("遇到问题？")
                .setMessage("联系在线客服为您解答")
                .setPositiveButton("联系客服", (dialog, which) ->
                        AppComponent.obtain(requireContext()).getPageNavigator().startChatWithService(requireContext()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show(FragmentManager manager) {
        // Always shows the dialog under TAG.
        show(manager, TAG);
    }
}
