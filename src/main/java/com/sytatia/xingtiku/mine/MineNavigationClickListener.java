package com.sytatia.xingtiku.mine;

import android.view.View;

/**
 * The toolbar navigation icon (read / unread messages) opens the message centre.
 */
class MineNavigationClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineNavigationClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pageNavigator.startMessageCenter(fragment.requireContext());
    }
}
