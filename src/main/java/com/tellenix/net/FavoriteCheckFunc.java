/*
 * Maps the server's favourite id list to true when it holds the topic id given at construction.
 */
package com.tellenix.net;

import java.util.List;

import rx.functions.Func1;

/** Whether the favourites contain the topic. */
class FavoriteCheckFunc implements Func1<List<Integer>, Boolean> {
    private final int topicId;

    FavoriteCheckFunc(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public Boolean call(List<Integer> favorites) {
        // contains boxes the int, so equals compares values; a null list gives false.
        return favorites != null && favorites.contains(topicId);
    }
}
