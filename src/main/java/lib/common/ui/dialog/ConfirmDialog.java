package lib.common.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A question with a confirming and a cancelling button; the listener hears the confirming one.
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    public static AlertDialog show(Activity activity, String title, String message, String positive,
                                   String negative, DialogInterface.OnClickListener onPositive) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, null)
                .show();
    }
}
