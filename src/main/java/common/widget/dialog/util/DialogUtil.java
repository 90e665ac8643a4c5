package common.widget.dialog.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Simple message dialogs.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * Shows a message with a positive button (its text, or "确定" when empty) that runs
     * {@code onPositive} if given, and a negative button that only closes the dialog when its text
     * is not empty. An empty title shows no title.
     */
    public static AlertDialog showMessage(Context context, String title, String message,
                                          String positive, String negative, Runnable onPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(TextUtils.isEmpty(positive) ? "确定" : positive, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.run();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, null);
        }
        return builder.show();
    }

    public static AlertDialog showMessage(Context context, String message) {
        return showMessage(context, "", message, "", "", null);
    }
}
