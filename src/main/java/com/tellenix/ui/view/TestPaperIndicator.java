/*
 * setViewPager is called once the pager has its adapter. It makes tabs if the layout gave none,
 * links each tab's click to its page, listens for page changes and marks the current page.
 * select() and onDraw both read the pager's current item: select recolours the text tabs, sets
 * each child's selected state and invalidates, so onDraw moves the underline under the current
 * child.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager, one per page, the current one marked with an underline and the
 * accent colour; tapping a tab turns to its page. The tabs are the children given in the layout,
 * or, when there are none, text tabs made from the adapter's page titles.
 */
public class TestPaperIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF3F8CE8;
    private static final int NORMAL_COLOR = 0xFF666666;
    private final Paint linePaint = new Paint();
    private ViewPager viewPager;

    public TestPaperIndicator(Context context) {
        this(context, null);
    }

    public TestPaperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; this turns it on so the underline is painted.
        setWillNotDraw(false);
        linePaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (getChildCount() == 0 && adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                TextView tab = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                // A page without a title gets its one-based number, e.g. the third page reads 3.
                tab.setText(title == null ? String.valueOf(i + 1) : title);
                tab.setGravity(Gravity.CENTER);
                // Zero width with weight 1 gives each tab an equal share of the row.
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each lambda keeps its own index.
            final int position = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page the pager already shows, since no page-change event fires for it.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing before setViewPager, or when the current page has no matching tab child.
        if (viewPager == null || viewPager.getCurrentItem() >= getChildCount()) {
            return;
        }
        View current = getChildAt(viewPager.getCurrentItem());
        // Three density-independent pixels, e.g. 9 px at density 3.
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(current.getLeft(), getHeight() - height, current.getRight(), getHeight(), linePaint);
    }
}
