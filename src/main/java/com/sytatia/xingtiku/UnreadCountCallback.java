/*
 * Forwards each unread-count emission to the main tab fragment and turns a null value into 0, so
 * the fragment always receives a number.
 */
package com.sytatia.xingtiku;

import rx.functions.Action1;

class UnreadCountCallback implements Action1<Integer> {
    final MainTabFragment fragment;

    UnreadCountCallback(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Integer integer) {
        fragment.updateUnreadCount(integer == null ? 0 : integer);
    }
}
