/*
 * Short text message shown 70 dp below the top of the parent, centred horizontally, then handed to
 * the inherited scheduleDismiss.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oblelio.android.cvplayer.R;
import oblelio.android.cvplayer.util.CvUtils;

public final class ToastPopup extends TopTipPopup {
    private TextView messageView;

    public ToastPopup(Context context) {
        super(context);

    }

    public void showMessage(String message, ViewGroup parentView) {
        // messageView exists only after createContentView has run; unlike showAtTop, this path
        // does not check isShowing first.
        messageView.setText(message);
        showAtLocation(parentView, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, CvUtils.dpToPx(getContext(), 70.0F));
        scheduleDismiss();
    }

    @Override
    protected View createContentView() {
        View contentView = View.inflate(getContext(), R.layout.cv_popup_window_toast, null);
        messageView = (TextView) contentView.findViewById(R.id.cv_toast_message);
        // Stores 3 * 1000, that is 3000, as the inherited duration, thirty times the 100 used by
        // the volume and brightness popups.
        setDuration(3 * 1000);
        return contentView;

    }

}
