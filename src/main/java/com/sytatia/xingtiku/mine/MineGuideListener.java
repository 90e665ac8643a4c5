package com.sytatia.xingtiku.mine;

import com.guide.view.builder.GuideBuilder;
import com.tellenix.util.PreferenceUtil;

/**
 * Records that the profile guide has been seen, so MineFragment shows it only once.
 */
class MineGuideListener implements GuideBuilder.OnGuideListener {
    final MineFragment fragment;

    MineGuideListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
        PreferenceUtil.putBoolean(fragment.requireContext(), "mine_guide", true);
    }
}
