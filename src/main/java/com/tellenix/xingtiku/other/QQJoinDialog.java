/*
 * Builds a dialog inviting the named user to join the QQ group, and records today's date each time
 * the dialog is created. newInstance stores the name in the fragment arguments, and onCreateDialog
 * reads it back into the message. The positive button opens the service chat through the page
 * navigator; the negative button only closes the dialog.
 */
package com.tellenix.xingtiku.other;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tellenix.contract.AppComponent;
import com.tellenix.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Invites the user into the exam-takers' QQ group; shown at most once a day (the date is kept
 * under "LastLauncherData").
 */
public class QQJoinDialog extends DialogFragment {
    private static final String ARG_USERNAME = "username";

    /**
     * Create the dialog through this factory so the name survives recreation; a directly
     * constructed instance has no arguments, and requireArguments then throws.
     */
    public static QQJoinDialog newInstance(String userName) {
        Bundle args = new Bundle();
        args.putString(ARG_USERNAME, userName);
        QQJoinDialog dialog = new QQJoinDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored as yyyy-MM-dd in the default locale every time the dialog is built, including
        // when the fragment is recreated.
        PreferenceUtil.putString("LastLauncherData",
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        return new AlertDialog.Builder(requireContext())
                .setTitle("加入考友QQ群")
                .setMessage(requireArguments().getString(ARG_USERNAME) + "，加入考友QQ群，和考友一起交流备考吧！")
                .setPositiveButton("去加群", (dialog, which) ->
                        AppComponent.getInstance().getPageNavigator().startChatWithService(requireContext()))
                .setNegativeButton("下次再说", null)
                .create();
    }
}
