/*
 * Builds one paper row in code: a vertical stack of date, title, counts and state texts with 12dp
 * padding, with the state aligned to the end. Setters write straight into the texts. The topic and
 * people counts are kept in fields, so setting either one rewrites the combined count line.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellenix.xingtiku.topic.testpager.state.TestPaperItemViewState;

public class PaperTestItemView extends LinearLayout {
    private final TextView dateView;
    private final TextView titleView;
    private final TextView countView;
    private final TextView stateView;
    private int topicCount;
    private int peopleCount;

    public PaperTestItemView(Context context) {
        this(context, null);
    }

    public PaperTestItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts 12dp to pixels, e.g. 36 on a screen of density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // The order of these calls fixes the top-to-bottom order of the texts.
        dateView = addText(12);
        titleView = addText(16);
        countView = addText(12);
        stateView = addText(14);
        stateView.setGravity(Gravity.END);
    }

    private TextView addText(int sizeSp) {
        TextView textView = new TextView(getContext());
        // The one-argument setTextSize takes sp units.
        textView.setTextSize(sizeSp);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Label and color come together from the state object, so the two cannot disagree.
     */
    public void setViewState(TestPaperItemViewState viewState) {
        stateView.setText(viewState.getLabel());
        stateView.setTextColor(viewState.getColor());
    }

    public void setDate(String date) {
        dateView.setText(date);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
        showCounts();
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
        showCounts();
    }

    /**
     * Both counts start at 0, so after setTopicCount(20) alone the line reads 共20题  0人参加.
     */
    private void showCounts() {
        countView.setText("共" + topicCount + "题  " + peopleCount + "人参加");
    }

    public String getStateText() {
        return stateView.getText().toString();
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }
}
