/*
 * RxJava single subscriber that passes the mapped favorite list straight to the activity's
 * showEntries. Its input type is the list FavoriteToDisplayMapper produces.
 */
package com.tellenix.xingtiku.topic;

import java.util.List;

import rx.SingleSubscriber;

class FavoriteListSubscriber extends SingleSubscriber<List<CollectionItem>> {

    final ShoucangAndBijiActivity activity;

    FavoriteListSubscriber(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<CollectionItem> collectionItems) {
        activity.showEntries(collectionItems);
    }

    @Override
    public void onError(Throwable error) {

    }
}
