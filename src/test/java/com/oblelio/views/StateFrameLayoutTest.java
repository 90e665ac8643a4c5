/*
 * Robolectric test of StateFrameLayout's state faces. It adds a content child and switches through
 * the empty, loading, network-error and content states. After each switch it checks the reported
 * status name, the text the face shows, and whether tapping the face reaches the reload listener.
 */
package com.oblelio.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StateFrameLayoutTest {

    /**
     * Depth-first search for the first visible TextView. Hidden children are skipped along with
     * their subtrees, so the text of inactive faces is ignored. Returns null if no text shows.
     */
    private static String shownText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
            if (child instanceof ViewGroup) {
                String text = shownText((ViewGroup) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void facesCoverTheContentAndAnErrorTapReloads() {
        StateFrameLayout layout = new StateFrameLayout(RuntimeEnvironment.getApplication());
        TextView content = new TextView(layout.getContext());
        content.setText("内容");
        layout.addView(content);
        List<View> reloads = new ArrayList<>();
        layout.setOnReloadListener(reloads::add);

        layout.showViewState(StateFrameLayout.ViewState.EMPTY, "暂无押题密卷", null);
        assertEquals(ViewStatus.EmptyView.name(), layout.getCurrentViewStatus());
        // The face is taken as the last child, above the content. The test keeps this one
        // reference for every later state, so it relies on the layout reusing a single face view.
        View face = layout.getChildAt(layout.getChildCount() - 1);
        assertEquals("暂无押题密卷", shownText((ViewGroup) face));

        // a later EMPTY without a message keeps the last one
        layout.showLoadingView();
        layout.showViewState(StateFrameLayout.ViewState.EMPTY);
        assertEquals("暂无押题密卷", shownText((ViewGroup) face));

        // A tap on the empty face must not reload. Only the network-error face forwards taps, as
        // the count of 1 after showNetErrorView shows.
        face.performClick();
        assertEquals(0, reloads.size());

        layout.showNetErrorView();
        assertEquals(ViewStatus.NetErrorView.name(), layout.getCurrentViewStatus());
        face.performClick();
        assertEquals(1, reloads.size());

        layout.showContentView();
        assertEquals(ViewStatus.ContentView.name(), layout.getCurrentViewStatus());
        assertEquals(View.GONE, face.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
