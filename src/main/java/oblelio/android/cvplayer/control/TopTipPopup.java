/*
 * Base for tips shown near the top of the parent, centred horizontally and 70 dp down.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import oblelio.android.cvplayer.util.CvUtils;

public abstract class TopTipPopup extends BaseTipPopup {

    public TopTipPopup(Context context) {
        super(context);
    }

    public void showAtTop(View parentView) {
        // Returning when already visible makes repeated calls harmless, so callers can update the
        // content and call this every time.
        if (isShowing()) return;
        showAtLocation(parentView, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, CvUtils.dpToPx(getContext(), 70.0F));
    }
}
