/*
 * Handles toolbar menu clicks: any item, not only the login one, opens the login page through the
 * app's page navigator and reports the click as consumed.
 */
package com.sytatia.xingtiku;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

class HomeToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    final HomeToolbar toolbar;
    HomeToolbarMenuListener(HomeToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        toolbar.appComponent.getPageNavigator().start_login(toolbar.getContext());
        return true;
    }
}
