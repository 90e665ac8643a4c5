/*
 * Builds its layout in code: a padded vertical column with the title text above one horizontal row
 * holding a button for each listener. A tap outside does not close it; a button tap runs its
 * listener and then dismisses the dialog.
 */
package com.tellenix.xingtiku.topic;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog with a title and a row of buttons; a tap on a button runs it and closes the dialog. */
public class ExamFinishDialog extends AppCompatDialog {

    /** A button of the dialog with its text. */
    public abstract static class ButtonListener implements View.OnClickListener {
        /**
         * Label for the button; the subclass's onClick is the action it runs.
         */
        final String text;

        public ButtonListener(String text) {
            this.text = text;
        }
    }

    public ExamFinishDialog(Activity activity, String title, ButtonListener... buttons) {
        super(activity);
        setCanceledOnTouchOutside(false);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp of padding converted to pixels for this screen, e.g. 32px at density 2.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        content.addView(titleView);
        LinearLayout row = new LinearLayout(activity);
        for (ButtonListener listener : buttons) {
            Button button = new Button(activity);
            button.setText(listener.text);
            // The listener runs before dismiss, so it still sees the dialog open.
            button.setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
            // Width 0 with weight 1 splits the row evenly: three buttons each take a third. With
            // no listeners the row is empty.
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(row);
        setContentView(content);
    }
}
