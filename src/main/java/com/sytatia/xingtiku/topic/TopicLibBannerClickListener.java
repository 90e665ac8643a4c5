/*
 * Opens a tapped banner's link by looking up the URI handler service through ARouter and starting
 * it with the fragment's context and the item's link URL.
 */
package com.sytatia.xingtiku.topic;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.IESUriHandler;
import com.tellenix.contract.widget.banner.ESBanner;

class TopicLibBannerClickListener implements ESBanner.OnBannerClickListener {

    final TopicLibFragment fragment;

    TopicLibBannerClickListener(TopicLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(ESBanner.BannerItemData itemData) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        ARouter.getInstance().navigation(IESUriHandler.class).start(fragment.requireContext(), itemData.getLinkUrl());

    }
}
