/*
 * Keeps the pager and the tab styling in step. Selecting a tab moves the pager to the same
 * position and shows its title enlarged, bold and dark with its underline visible, and deselecting
 * a tab restores it to smaller, normal-weight and lighter text with the underline hidden. Each
 * tab's custom view must contain the lock, title and line views, since their lookups are not
 * checked for null.
 */
package com.sytatia.xingtiku.topic;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sytatia.xingtiku.R;

class TopicLibTabListener implements TabLayout.OnTabSelectedListener {

    final TopicLibFragment fragment;

    TopicLibTabListener(TopicLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager is moved before the tab is restyled, so the page changes even if styling then
        // fails.
        fragment.mViewPager.setCurrentItem(tab.getPosition());
        updateTabStyle(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        ImageView ivTabLock = customView.findViewById(R.id.iv_tab_lock);
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        View ivLine = customView.findViewById(R.id.iv_line);

        ivTabLock.setVisibility(View.VISIBLE);
        // Only the tab at position 3 shows the lock icon, whether it is selected or not; its image
        // changes between black and gray with the selection.
        ivTabLock.setVisibility(tab.getPosition() == 3 ? View.VISIBLE : View.GONE);
        if (isSelected) {
            // Selected titles use size 15 against 13 when unselected, in the scaled units
            // setTextSize(float) applies.
            tvTitle.setTextSize(15);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setTextColor(Color.parseColor("#202020"));
            ivTabLock.setImageResource(R.drawable.sh_tab_lock_black);
            ivLine.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(Color.parseColor("#7a7a7a"));
            tvTitle.setTextSize(13);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivTabLock.setImageResource(R.drawable.sh_tab_lock_gray);
            ivLine.setVisibility(View.GONE);
        }
    }
}
