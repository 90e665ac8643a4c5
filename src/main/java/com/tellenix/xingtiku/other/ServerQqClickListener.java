/*
 * Opens the customer-service chat through the app's page navigator, using the About screen as the
 * starting context.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

import com.tellenix.contract.AppComponent;

class ServerQqClickListener implements View.OnClickListener {
    final AboutActivity activity;

    ServerQqClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppComponent.getInstance().getPageNavigator().startChatWithService(activity);
    }
}
