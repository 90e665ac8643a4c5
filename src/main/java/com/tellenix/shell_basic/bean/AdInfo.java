package com.tellenix.shell_basic.bean;

import com.tellenix.contract.widget.banner.ESBanner;

import java.util.List;

/** Banner ads of the topic library page; each picture path is relative to {@link #basepath}. */
public class AdInfo {
    public String basepath;
    public List<AdItem> list;

    public static class AdItem implements ESBanner.BannerItemData {
        public String adpic;
        public String url;

        @Override
        public String getImageUrl() {
            return adpic;
        }

        @Override
        public String getLinkUrl() {
            return url;
        }
    }
}
