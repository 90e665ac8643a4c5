/*
 * Builds a titleless dialog whose content is a dark, see-through vertical box with a spinner above
 * a message line. The static show methods create, fill and display one in a single call. They
 * return it so the caller can dismiss it later.
 */
package com.oblelio.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal spinner with a message, shown while work runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp of padding turned into pixels, so density 3 gives 72 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // An alpha of 0xCC is 204 of 255, about 80 percent opaque black.
        layout.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        layout.addView(messageView);
        setContentView(layout);
        // The window background is cleared so only the dark box shows, not the default dialog
        // frame. getWindow can return null, hence the check.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither the back key nor a tap outside closes it, so whoever shows it must dismiss it.
        setCancelable(false);
        // Hides the empty text line until a message is given.
        setMessage(null);
    }

    public static LoadingDialog show(Context context) {
        return show(context, "加载中...");
    }

    public static LoadingDialog show(Context context, CharSequence message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    /** An empty message shows the spinner alone. */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }

    /**
     * Lets one dialog be reused with a new message, showing it again after it was hidden.
     */
    public void showMessage(CharSequence message) {
        setMessage(message);
        show();
    }
}
