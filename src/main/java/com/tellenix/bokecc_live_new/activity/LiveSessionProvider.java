package com.tellenix.bokecc_live_new.activity;

import com.bokecc.sdk.mobile.live.DWLive;
import com.tellenix.contract.AppComponent;

/**
 * Gives the live room's view model what it talks to: the CC live room client and the app
 * server's live API, built on the app's Retrofit setup.
 */
class LiveSessionProvider {

    static LiveSession create(LiveActivity activity) {
        LiveApi api = AppComponent.obtain(activity).getRetrofitBuilder()
                .baseUrl(LiveApi.BASE_URL)
                .build()
                .create(LiveApi.class);
        return new LiveSession(DWLive.getInstance(), api);
    }

    static class LiveSession {
        final DWLive dwLive;
        final LiveApi api;

        LiveSession(DWLive dwLive, LiveApi api) {
            this.dwLive = dwLive;
            this.api = api;
        }
    }
}
