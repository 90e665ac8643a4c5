package com.sytatia.xingtiku.mine;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * The settings item of the profile toolbar opens the settings page.
 */
class MineMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final MineFragment fragment;

    MineMenuItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.pageNavigator.startSetting(fragment.requireContext());
        return true;
    }
}
