/*
 * ExpandableListView that removes the group arrow and dividers, paints a gray background and
 * measures to the full height of its content so that every row is laid out, as needed inside a
 * scrolling parent.
 */
package com.sytatia.xingtiku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import com.sytatia.xingtiku.R;

public class ExpandListView extends ExpandableListView {

    /**
     * This constructor skips initView(), so instances created in code keep the default indicator,
     * dividers and background.
     */
    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * The later setBackgroundResource replaces the transparent background, so the list shows the
     * gray color.
     */
    private void initView() {
        //去掉列表左边默认自带的横向箭头指示符
        setGroupIndicator(null);
        //设置背景颜色为透明
        setBackgroundColor(Color.argb(0, 0, 0, 0));
        //设置列表中的子项间分隔符，防止出现下划线
        setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        //设置子项间分隔符的高度，防止出现下划线
        setDividerHeight(0);
        //设置背景图片
        setBackgroundResource(R.color.sh_GrayBackground);
        setOnGroupClickListener(new ExpandGroupClickListener(this));

    }

    public void smoothScrollTo(int index) {
        smoothScrollToPosition(index);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int expandSpec) {
        // Integer.MAX_VALUE >> 2 is a very large limit that still fits the size bits of a
        // MeasureSpec; with AT_MOST the list reports the height of all rows instead of scrolling.
        int expandSpec1 = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec1);

    }
}
