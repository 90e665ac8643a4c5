package com.tellenix.xingtiku.topic;

import android.net.Uri;
import android.view.View;

import com.tellenix.func.image.ImageBrowserActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ImageBrowseCallback implements ExamTextFormatter.ImageClickListener {
    final TopicCellFragment fragment;

    ImageBrowseCallback(TopicCellFragment paramTopicCellFragment) {
        this.fragment = paramTopicCellFragment;
    }

    /**
     * Converts every string to a Uri, then opens the browser at the clicked index. The index must
     * lie within the list, or get throws IndexOutOfBoundsException. An empty list always throws.
     */
    @Override
    public void onImageClick(View paramView, int paramInt, List<String> paramList) {
        ArrayList<Uri> localArrayList = new ArrayList<>();
        Iterator<String> localIterator = paramList.iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                ImageBrowserActivity.start(paramView.getContext(), localArrayList.get(paramInt), localArrayList);
                return;
            }
            localArrayList.add(Uri.parse(localIterator.next()));
        }
    }
}
