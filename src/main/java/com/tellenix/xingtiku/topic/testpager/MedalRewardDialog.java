/*
 * Dialog fragment that shows a prize's name in a plain alert dialog with an OK button. newInstance
 * stores the base path and the prize in the fragment's arguments, and onCreateDialog reads the
 * prize back from them.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class MedalRewardDialog extends DialogFragment {

    public static MedalRewardDialog newInstance(String basepath, TestPaperBean.PrizesBean prize) {
        Bundle bundle = new Bundle();
        bundle.putString("basepath", basepath);
        bundle.putSerializable("prize", prize);
        MedalRewardDialog dialog = new MedalRewardDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing prize leaves the message empty; requireArguments throws if the fragment was
        // created without arguments.
        TestPaperBean.PrizesBean prize = (TestPaperBean.PrizesBean) requireArguments().getSerializable("prize");
        return new AlertDialog.Builder(requireContext())
                .setTitle("获得奖励")
                .setMessage(prize == null ? "" : prize.getName())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
