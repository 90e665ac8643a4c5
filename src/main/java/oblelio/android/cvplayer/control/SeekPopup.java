/*
 * Seek feedback shown near the top of the player as a single time label that callers refresh with
 * updateTime. Showing goes through showAtTop, so repeated calls while it is visible are ignored.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oblelio.android.cvplayer.R;
import oblelio.android.cvplayer.util.CvUtils;

/**
 * 显示跳转进度
 */
public class SeekPopup extends TopTipPopup {

    private TextView timeView;

    public SeekPopup(Context context) {
        super(context);

    }

    /**
     * The label is formatTime(currentPosition), a slash, then formatTime(duration), so the
     * position comes first; the local variable names do not follow that order.
     */
    public void updateTime(long duration, long currentPosition) {
        String totalTime = CvUtils.formatTime(currentPosition);
        String currentTime = CvUtils.formatTime(duration);
        timeView.setText(totalTime + "/" + currentTime);
    }

    public void showAt(ViewGroup view) {
        showAtTop(view);
    }

    @Override
    protected View createContentView() {
        View contentView = View.inflate(getContext(), R.layout.cv_popup_window_seek_small, null);
        // timeView is set only here, so updateTime depends on this having run.
        this.timeView = (TextView) contentView.findViewById(R.id.cc_tv_time);
        return contentView;

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
