/*
 * ViewPager whose touch paging is switched off while invokeScroll is true, which is the default;
 * setInvokeScroll(false) restores normal swiping.
 */
package com.sytatia.xingtiku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean invokeScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods lets events pass to the children and keeps the
        // pager from paging by touch; setCurrentItem is unaffected.
        if (invokeScroll)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (invokeScroll)
            return false;
        return super.onTouchEvent(event);
    }

    public void setInvokeScroll(boolean invokeScroll) {
        this.invokeScroll = invokeScroll;
    }

}
