/*
 * Exposes TopicPagerAdapter under another name with the same constructor and adds no behaviour.
 */
package com.sytatia.xingtiku.topic.adapter;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SimpleTopicPagerAdapter extends TopicPagerAdapter {
    public SimpleTopicPagerAdapter(FragmentManager fm, List<Pair<CharSequence, Fragment>> fragments) {
        super(fm, fragments);
    }
}
