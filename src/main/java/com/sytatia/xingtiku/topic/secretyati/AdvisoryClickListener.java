/*
 * Click handler for the advisory view. When the debouncing base class lets a click through, it
 * calls the fragment's onMTvAdvisoryClick. It keeps the view binding and the fragment it was
 * created for.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvisoryClickListener extends DebouncingOnClickListener {
    final AccurateFragment_ViewBinding binding;
    final AccurateFragment fragment;

    AdvisoryClickListener(AccurateFragment_ViewBinding accurateFragment_ViewBinding, AccurateFragment accurateFragment) {
        this.binding = accurateFragment_ViewBinding;
        this.fragment = accurateFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onMTvAdvisoryClick();
    }
}
