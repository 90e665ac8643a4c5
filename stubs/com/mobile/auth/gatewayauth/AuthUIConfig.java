// Stand-in for the Aliyun phone-number-auth SDK's auth page settings (com.mobile.auth.gatewayauth.AuthUIConfig).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    String navText, logoImgPath, privacyOneName, privacyOneUrl, logBtnText;
    int navColor;
    boolean privacyState, switchAccHidden, checkboxHidden;

    /**
     * Getters whose values this stub's Builder cannot set (the slogan ones here, and the button
     * style, offsets, second protocol, colours, gravity and checkbox images below) return fixed
     * values, while the SDK's Builder has setters for these.
     */
    public String getSloganText() {
        return null;
    }

    public int getSloganTextColor() {
        return 0xFF999999;
    }

    public int getSloganTextSize() {
        return 11;
    }

    public int getSloganOffsetY() {
        return -1;
    }

    public int getSloganOffsetYBottom() {
        return -1;
    }

    public String getLogBtnText() {
        return logBtnText == null ? "本机号码一键登录" : logBtnText;
    }

    public int getLogBtnTextColor() {
        return 0xFFFFFFFF;
    }

    public int getLogBtnTextSize() {
        return 18;
    }

    public int getLogBtnOffsetY() {
        return -1;
    }

    public int getLogBtnOffsetYBottom() {
        return -1;
    }

    public String getLogBtnDisplayName() {
        return getLogBtnText();
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    public boolean isPrivacyChecked() {
        return privacyState;
    }

    public String getProtocolOneName() {
        return privacyOneName;
    }

    public String getProtocolOneUrl() {
        return privacyOneUrl;
    }

    public int getProtocolOneColor() {
        return 0xFF3F51B5;
    }

    public String getProtocolTwoName() {
        return null;
    }

    public String getProtocolTwoUrl() {
        return null;
    }

    public int getProtocolTwoColor() {
        return 0xFF3F51B5;
    }

    public int getPrivacyOffsetY() {
        return -1;
    }

    public int getPrivacyOffsetYBottom() {
        return -1;
    }

    public int getPrivacyTextGravity() {
        return android.view.Gravity.CENTER;
    }

    public int getPrivacyTextColor() {
        return 0xFF999999;
    }

    public String getCheckedImageName() {
        return "authsdk_checkbox_checked_bg";
    }

    public String getUncheckedImageName() {
        return "authsdk_checkbox_uncheck_bg";
    }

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
