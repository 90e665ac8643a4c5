/*
 * Binds the fragment's layout views into its fields and wires the pay row click, then undoes both
 * in unbind. The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. unbind nulls the fields and detaches the click listener, and may run only once.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.view.ExpandListView;

public class PracticeTestFragment_ViewBinding implements Unbinder {
    private PracticeTestFragment target;
    private View llPayView;
    @UiThread
    public PracticeTestFragment_ViewBinding(final PracticeTestFragment target, View source) {
        this.target = target;

        View view;
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandableListView'", ExpandListView.class);
        target.mRlNotvipTip = Utils.findRequiredViewAsType(source, R.id.rl_notvip_tip, "field 'mRlNotvipTip'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'llPayClick'");
        target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        llPayView = view;
        // A debouncing listener, so rapid repeated taps on the pay row trigger llPayClick only
        // once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(
                    android.view.View v) {
                target.llPayClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeTestFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first call already cleared
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mExpandableListView = null;
        target.mRlNotvipTip = null;
        target.scrollView = null;
        target.llPay = null;

        // Detaching the listener drops its reference to the fragment.
        llPayView.setOnClickListener(null);
        llPayView = null;
    }
}
