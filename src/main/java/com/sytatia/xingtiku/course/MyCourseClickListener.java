/*
 * Forwards a bound view's clicks to the fragment's onMRlMyCourseClick. The debouncing base class
 * drops clicks that arrive in quick succession.
 */
package com.sytatia.xingtiku.course;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCourseClickListener extends DebouncingOnClickListener {
    final CourseFragment_ViewBinding binding;
    final CourseFragment fragment;

    MyCourseClickListener(CourseFragment_ViewBinding binding, CourseFragment fragment) {
         this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onMRlMyCourseClick();
    }
}
