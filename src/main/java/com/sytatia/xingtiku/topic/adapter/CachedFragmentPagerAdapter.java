/*
 * Keeps a map from position to Fragment for the pages the pager currently holds, so callers can
 * reach a live page by index. An entry is added whenever the superclass instantiates or restores a
 * page, and removed when it destroys one.
 */
package com.sytatia.xingtiku.topic.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 缓存已实例化Fragment的PagerAdapter基类
 */

public abstract class CachedFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds only pages between instantiateItem and destroyItem. A position outside the range the
     * pager keeps maps to nothing.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public CachedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the live cache itself, so any change a caller makes to it changes what getFragment
     * returns.
     */
    public SparseArray<Fragment> getFragments() {
        return fragmentCache;
    }

    @Nullable
    public Fragment getFragment(int position){
        // Returns null when the page at this position has not been created yet or has already been
        // destroyed.
        return fragmentCache.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem may hand back a fragment re-attached from the FragmentManager
        // rather than a new one from getItem. Caching its result either way keeps the map pointing
        // at the fragment actually shown.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }
}
