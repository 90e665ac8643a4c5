/*
 * Opens the image browser for a clicked image. Every image string is converted to a Uri, and the
 * browser is started at the clicked one.
 */
package com.tellenix.xingtiku.topic;

import android.net.Uri;
import android.view.View;

import com.tellenix.func.image.ImageBrowserActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ImageBrowseCallback implements ExamTextFormatter.ImageClickListener {
    final TopicCellFragment fragment;

    ImageBrowseCallback(TopicCellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClick(View view, int position, List<String> images) {
        ArrayList<Uri> uris = new ArrayList<>();
        Iterator<String> iterator = images.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Reached once every string has been parsed. The position must lie within the
                // list: with three images and position 1, the second Uri is shown. An empty list
                // makes get throw.
                ImageBrowserActivity.start(view.getContext(), uris.get(position), uris);
                return;
            }
            uris.add(Uri.parse(iterator.next()));
        }
    }
}
