// Stand-in for the Aliyun phone-number-auth SDK's auth page settings (com.mobile.auth.gatewayauth.AuthUIConfig).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    String navText, logoImgPath, privacyOneName, privacyOneUrl, logBtnText;
    int navColor;
    boolean privacyState, switchAccHidden, checkboxHidden;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            config.privacyOneUrl = url;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            config.switchAccHidden = hidden;
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            config.checkboxHidden = hidden;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
