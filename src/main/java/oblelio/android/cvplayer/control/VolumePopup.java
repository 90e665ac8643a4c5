/*
 * Volume feedback shown near the top of the player: a volume icon above a progress bar that
 * callers update through setProgress. Showing goes through showAtTop, so calls while it is already
 * visible are ignored.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import oblelio.android.cvplayer.R;

/**
 * 音量进度
 */
public class VolumePopup extends TopTipPopup {

    private ImageView imageView;
    private ProgressBar progressBar;

    public VolumePopup(Context context) {
        super(context);
    }

    public void showAt(ViewGroup view) {
        showAtTop(view);
    }

    @Override
    protected View createContentView() {
        // Same small layout as the brightness popup; only the icon set below tells them apart.
        View contentView = View.inflate(getContext(), R.layout.cv_popup_window_center_small, null);
        this.imageView = (ImageView) contentView.findViewById(R.id.duration_image_tip);
        imageView.setImageResource(R.drawable.cc_ic_volume);
        this.progressBar = (ProgressBar) contentView.findViewById(R.id.duration_progressbar);
        // Sets the inherited duration to 100.
        setDuration(100);
        return contentView;
    }


    /**
     * progressBar is set only in createContentView, which must therefore have run before this is
     * called.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
