/*
 * Finds the list view and scroll view by id in the inflated layout and stores them in the
 * fragment's fields; unbind clears them again. A lookup fails at bind time if the id is missing or
 * the view is of the wrong type.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.view.ExpandListView;

public class ChapterPracticeFragment_ViewBinding implements Unbinder {
    private ChapterPracticeFragment target;

    @UiThread
    public ChapterPracticeFragment_ViewBinding(ChapterPracticeFragment target, View source) {
        this.target = target;

        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandableListView'", ExpandListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterPracticeFragment target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandableListView = null;
        target.scrollView = null;
    }
}
