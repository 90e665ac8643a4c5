/*
 * Shows a full-screen settings popup over the topic page, with a night-mode switch, a seek bar and
 * a three-choice segment tab. The constructor inflates the layout, binds it with ButterKnife and
 * wires each control to the TopicSettingCallback passed in. showWithState() must be used to open
 * it, because it loads the current switch, progress and tab values before dropping the popup below
 * an anchor view. Tapping anywhere outside the inner container dismisses the popup.
 */
package com.tellenix.xingtiku.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 题目详情页设置界面。
 */
public class TopicSettingPopupWindow extends PopupWindow {
    @BindView(R2.id.container)
    LinearLayout mContainer;
    @BindView(R2.id.ll_line1)
    LinearLayout mLlLine1;
    @BindView(R2.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R2.id.ll_line2)
    LinearLayout mLlLine2;
    @BindView(R2.id.segment_tablayout)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R2.id.switch_night_mode)
    SwitchCompat mSwitchNightMode;
    @BindView(R2.id.ll_line3)
    LinearLayout mLlLine3;
    @BindView(R2.id.rl_transparent)
    RelativeLayout mRelativeLayout;
    /**
     * Callback that receives reset and selection events. The anonymous listeners use the
     * constructor parameter, while onClick() reads this field.
     */
    TopicSettingCallback listener;

    /**
     * 构造函数。
     *
     * @param context  上下文
     * @param listener 回调
     */
    @SuppressLint("InflateParams")
    public TopicSettingPopupWindow(Context context, TopicSettingCallback listener) {
        super(context);
        View contentView = View.inflate(context, R.layout.popupwindow_topicactivity_setting, null);
        ButterKnife.bind(this, contentView);
        // An empty listener still makes the container clickable. A tap on a non-clickable spot
        // inside the panel is then consumed here instead of passing up to contentView, whose
        // listener would dismiss the popup.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The content view fills the whole popup, so a tap that lands outside every clickable
        // child reaches it and closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.listener = listener;
        setContentView(contentView);
        // The popup covers the screen in both directions, which is what lets taps outside the
        // panel be caught by contentView.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(null);
        setClippingEnabled(true);

        mSwitchNightMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReset();
            }
        });

        // The tab indexes run from 0 to 2 in this order. The textSizeTab argument of
        // showWithState() selects among them.
        String[] mTitles = {"小", "正常", "大"};
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(new TopicSettingTabListener(this));

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The seek bar reports its value only when the drag ends, so the callback gets one
            // onSelected call per gesture rather than one per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 滑动完毕后，改变进度条和文字大小
                int progress = seekBar.getProgress();
                listener.onSelected(progress);
            }
        });
    }

    /**
     * Sets the switch, seek bar and tab to the given values before showing, so the controls start
     * from the caller's current settings. The enableReset argument is not used here.
     */
    public void showWithState(View anchor, boolean enableReset, boolean isNightMode, int progress, int textSizeTab) {
        mSwitchNightMode.setChecked(isNightMode);
        mSeekBar.setProgress(progress);
        mSegmentTabLayout.setCurrentTab(textSizeTab);
        // On API 24 and above, the container's top margin is set to the anchor's height, for
        // example 56 px for a 56 px anchor. The margin is reassigned on every call, so a changed
        // anchor height is picked up.
        if (Build.VERSION.SDK_INT >= 24) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
            layoutParams.topMargin = anchor.getHeight();
            mContainer.setLayoutParams(layoutParams);
        }
        showAsDropDown(anchor);
    }

    /**
     * Every handled click dismisses first. The ll_line3 row then reports a reset, and the
     * transparent area only closes the popup.
     */
    @OnClick({R2.id.ll_line3, R2.id.rl_transparent})
    public void onClick(View view) {
        dismiss();
        int id = view.getId();
        if (id == R.id.ll_line1) {

        } else if (id == R.id.ll_line3) {
            listener.onReset();
        }
    }
}
