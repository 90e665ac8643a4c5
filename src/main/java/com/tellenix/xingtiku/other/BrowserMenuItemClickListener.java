/*
 * Handles the browser toolbar menu. Refresh reloads the activity's WebView, and open-outside hands
 * the current page URL to another app through an ACTION_VIEW intent.
 */
package com.tellenix.xingtiku.other;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.sytatia.escode.R;

class BrowserMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final EsBrowserActivity activity;

    BrowserMenuItemClickListener(EsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            activity.getWebView().reload();
            return true;
        }
        if (item.getItemId() == R.id.action_open_outside) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getWebView().getUrl())));
            return true;
        }
        // Returning false tells the toolbar this item was not handled here.
        return false;
    }
}
