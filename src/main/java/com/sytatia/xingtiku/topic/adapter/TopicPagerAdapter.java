/*
 * Serves pager pages from a list of (title, fragment) pairs: the first element is the tab title
 * and the second is the page. The pairs are copied at construction, and empty input leaves the
 * count at zero.
 */
package com.sytatia.xingtiku.topic.adapter;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tellenix.contract.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicPagerAdapter extends CachedFragmentPagerAdapter {
    private final ArrayList<Pair<CharSequence, Fragment>> fragments = new ArrayList<>();

    public TopicPagerAdapter(FragmentManager fm, List<Pair<CharSequence, Fragment>> fragments) {
        super(fm);

        if (!CommonUtil.isEmpty(fragments)) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the fragment already prepared rather than creating one; the superclass asks for
        // it only when it holds no fragment for that position.
        return fragments.get(i).second;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).first;
    }
}
