/*
 * Handles taps on a chapter row in the fragment's expandable list. Only when the fragment's topic
 * reports isIsvip8 does it read the chapter and its unit from the adapter. It then opens the VIP
 * question page with the chapter id, chapter name and unit name. It always returns true, so the
 * list treats every child click as handled, including ignored ones.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.view.View;
import android.widget.ExpandableListView;

import com.tellenix.shell_basic.bean.AccurateTopic;

class FragmentChildClickListener implements ExpandableListView.OnChildClickListener {
    final AccurateFragment fragment;

    FragmentChildClickListener(AccurateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        if (fragment.topic.isIsvip8()) {
            AccurateTopic.Unit.Chapter chapter = (AccurateTopic.Unit.Chapter) fragment.adapter
                    .getChild(groupPosition, childPosition);
            AccurateTopic.Unit unit = (AccurateTopic.Unit) fragment.adapter.getGroup(groupPosition);
            fragment.topicDataBridge.startVipTopicPage(v.getContext(), chapter.getCharpterId(),
                    chapter.getCharpterName(), unit.getCharpterName());
        }
        return true;
    }
}
