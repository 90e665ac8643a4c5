/*
 * Handles a choice in a bottom sheet list. The sheet is always dismissed first, and only a row
 * different from the position that was selected when the sheet was built changes the presenter's
 * current tab.
 */
package com.sytatia.xingtiku.live;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class LiveSheetItemClickListener implements AdapterView.OnItemClickListener {
    final LiveFragment fragment;
    final BottomSheetDialog dialog;
    final int selectedPosition;

    LiveSheetItemClickListener(LiveFragment liveFragment, BottomSheetDialog bottomSheetDialog, int selectedPosition) {
        this.fragment = liveFragment;
        this.dialog = bottomSheetDialog;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.dialog.dismiss();
        if (position != this.selectedPosition) {
            // The position is passed negated, so row 2 becomes -2, and setCurrentTab receives zero
            // or a negative value.
            this.fragment.presenter.setCurrentTab(-position);
        }
    }
}
