/*
 * Positive-button handler of the buy-VIP dialog: it opens the shop page for the price's id,
 * converted to a string, through the owning fragment's page navigator.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.DialogInterface;

import com.tellenix.shell_basic.bean.AccurateTopic;

class BuyVipClickListener implements DialogInterface.OnClickListener {

    final AccurateTopicFragment owner;
    final AccurateTopic.PriceBean price;

    BuyVipClickListener(AccurateTopicFragment owner, AccurateTopic.PriceBean price) {
        this.owner = owner;
        this.price = price;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // requireContext throws if the fragment has detached.
        owner.appComponent.getPageNavigator().startShopBook(owner.requireContext(), String.valueOf(price.getId()));
    }
}
