/*
 * An image button whose drawable level follows the current click action, so one level-list image
 * can show a different icon for each action. A click is forwarded to the listener with the action
 * the button showed at that moment, and nothing happens while no listener is set.
 */
package oblelio.android.cvplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The play button: shows the action a click will take (start, pause, retry, restart) and reports
 * that action when clicked.
 */
public class CVPlayButton extends AppCompatImageView implements View.OnClickListener {
    private ClickAction clickAction = ClickAction.START;
    private OnClickActionListener listener;

    public CVPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // The level is the enum ordinal, so the level-list ranges must follow the order START 0,
        // PAUSE 1, RETRY 2, RESTART 3. Reordering the enum changes the icons. The content
        // description is only set later, by setClickAction.
        setImageLevel(clickAction.ordinal());
    }

    public void setClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
        setImageLevel(clickAction.ordinal());
        setContentDescription(clickAction.name());
    }

    public ClickAction getClickAction() {
        return clickAction;
    }

    public void setButtonClickListener(OnClickActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClickAction(clickAction);
        }
    }

    public enum ClickAction {
        START, PAUSE, RETRY, RESTART
    }

    public interface OnClickActionListener {
        void onClickAction(ClickAction clickAction);
    }
}
