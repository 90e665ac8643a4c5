/*
 * Dialog with a transparent window background that shows a given message whose text fades in and
 * out without end. The back key cannot dismiss it, and touches anywhere on its window go to a
 * TopicDoubleTapListener that is given this dialog.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.tellenix.util.AnimationUtil;
import com.sytatia.escode.R;

class TimerPauseDialog extends androidx.appcompat.app.AppCompatDialog {
    private final CharSequence message;
    long startTime;

    public TimerPauseDialog(@androidx.annotation.NonNull Context context, CharSequence message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not cancelable, so the back key and outside touches do not close it; closing is left to
        // code that holds the dialog.
        setCancelable(false);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_timer_pause);
        TextView tvMessage = (TextView) findViewById(R.id.tv_time);
        tvMessage.setText(message);
        AlphaAnimation animation = AnimationUtil.createAlphaAnimation();
        // Integer.MAX_VALUE repeats combined with REVERSE mode make the alpha run back and forth
        // continuously instead of jumping back to the start after each cycle.
        animation.setRepeatCount(Integer.MAX_VALUE);
        animation.setRepeatMode(Animation.REVERSE);
        tvMessage.startAnimation(animation);

        // Set on the decor view so that a touch anywhere in the dialog window reaches the
        // listener.
        getWindow().getDecorView().setOnTouchListener(new TopicDoubleTapListener(this));

    }

}
