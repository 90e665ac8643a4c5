/*
 * Builds the views of the carrier login page from the global AuthUIConfig: a slogan line, a
 * transparent login button, and an agreement row with an optional checkbox beside a clickable
 * agreement text. The constructor does all of this at once, so the config must be in place before
 * an instance is created. Each block places itself vertically in the same way: a top offset of 0
 * or more wins, then a bottom offset of 0 or more, then a fixed default. The native methods are
 * backed by the library loaded in the static initializer.
 */
package com.mobile.auth.gatewayauth.carrier;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public final class AuthUiLayout {

    private Context context;
    private Button loginButton;
    private TextView protocolTextView;
    private TextView brandTextView;
    /**
     * Counts how many of the two optional protocol names were added to protocolText, from 0 to 2.
     * The span code further down branches on this count.
     */
    private int protocolLinkCount = 0;
    private CheckBox protocolCheckBox;
    private RelativeLayout protocolLayout;
    private String protocolUrl;
    private String protocolText;
    private String operatorProtocolName;
    private AuthUIConfig authUIConfig;

    static {
        // If loading fails, class initialisation fails with UnsatisfiedLinkError and no instance
        // can be created.
        System.loadLibrary("alicomphonenumberauthsdk-release_alijtca_plus");
    }

    public final native void d();

    public AuthUiLayout(Context context) {
        this.context = context;
        initView();
    }

    private native ClickableSpan a(final String url, final int color);

    /**
     * Reads the config once and builds the views. Views are only added to protocolLayout here; the
     * slogan and button are left unattached.
     */
    private void initView() {
        authUIConfig = PhoneNumberAuthHelper.getAuthUIConfig();
        brandTextView = new TextView(context);
        // A null or empty slogan falls back to the built-in operator text.
        brandTextView.setText(TextUtils.isEmpty(authUIConfig.getSloganText()) ? "中国移动提供认证服务" : authUIConfig.getSloganText());
        brandTextView.setTextColor(authUIConfig.getSloganTextColor());
        brandTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, authUIConfig.getSloganTextSize());
        RelativeLayout.LayoutParams brandLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Example: an offset of 30 aligns the slogan to the top with a 30dp margin. Offsets of -1
        // and 20 align it to the bottom with a 20dp margin. If both are negative, it sits 150dp
        // from the top.
        if (authUIConfig.getSloganOffsetY() >= 0) {
            brandLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            brandLayoutParams.setMargins(0, com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, authUIConfig.getSloganOffsetY()), 0, 0);
        } else if (authUIConfig.getSloganOffsetYBottom() >= 0) {
            brandLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            brandLayoutParams.setMargins(0, 0, 0, com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, authUIConfig.getSloganOffsetYBottom()));
        } else {
            brandLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            brandLayoutParams.setMargins(0, com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 150), 0, 0);
        }
        brandLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        brandTextView.setLayoutParams(brandLayoutParams);

        loginButton = new Button(context);
        loginButton.setText(authUIConfig.getLogBtnText());
        loginButton.setTextColor(authUIConfig.getLogBtnTextColor());
        loginButton.setBackgroundColor(Color.TRANSPARENT);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,  authUIConfig.getLogBtnTextSize());
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Same order of choice as the slogan, but the default is 400dp from the top.
        if (authUIConfig.getLogBtnOffsetY() >= 0) {
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            buttonLayoutParams.setMargins(0, com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, authUIConfig.getLogBtnOffsetY()), 0, 0);
        } else if (authUIConfig.getLogBtnOffsetYBottom() >= 0) {
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            buttonLayoutParams.setMargins(0, 0, 0, com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, authUIConfig.getLogBtnOffsetYBottom()));
        } else {
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            buttonLayoutParams.setMargins(0, com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 400), 0, 0);
        }
        buttonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        loginButton.setLayoutParams(buttonLayoutParams);

        // With the checkbox hidden, the prefix names the button and the app. Otherwise it names
        // only the app, because the checkbox carries the consent.
        protocolText = authUIConfig.isCheckboxHidden() ? String.format("点击（%s）表示您已阅读并同意（%s）",  authUIConfig.getLogBtnDisplayName(), com.mobile.auth.gatewayauth.utils.CommonUtils.getAppName(context)) : String.format("我已阅读并同意（%s）", com.mobile.auth.gatewayauth.utils.CommonUtils.getAppName(context));
        // Each non-empty name is wrapped in 《》 and followed by 、. For example, with only name one
        // "A" the text ends with …《A》、《中国移动认证服务条款》.
        if (!TextUtils.isEmpty(authUIConfig.getProtocolOneName())) {
            protocolLinkCount++;
            protocolText += String.format("《%s》、", authUIConfig.getProtocolOneName());
        }
        if (!TextUtils.isEmpty(authUIConfig.getProtocolTwoName())) {
            protocolLinkCount++;
            protocolText += String.format("《%s》、", authUIConfig.getProtocolTwoName());
        }
        // The operator terms are always appended last and always link to the fixed contract URL.
        operatorProtocolName = "《中国移动认证服务条款》";
        protocolText += operatorProtocolName;
        protocolUrl = "https://wap.cmpassport.com/resources/html/contract.html";

        protocolLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams protocolLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Keeps 28dp side margins in every case. The default bottom margin is 12dp.
        if (authUIConfig.getPrivacyOffsetY() >= 0) {
            protocolLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            protocolLayoutParams.setMargins(com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 28), com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, authUIConfig.getPrivacyOffsetY()), com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 28), 0);
        } else if (authUIConfig.getPrivacyOffsetYBottom() >= 0) {
            protocolLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            protocolLayoutParams.setMargins(com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 28), 0, com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 28), com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, authUIConfig.getPrivacyOffsetYBottom()));
        } else {
            protocolLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            protocolLayoutParams.setMargins(com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 28), 0, com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 28), com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 12));
        }
        protocolLayout.setLayoutParams(protocolLayoutParams);

        // The checkbox exists only when it is not hidden. Its drawable comes from the checked or
        // unchecked image name, chosen by the initial state.
        if (!authUIConfig.isCheckboxHidden()) {
            protocolCheckBox = new CheckBox(context);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 18), com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 18));
            layoutParams1.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
            protocolCheckBox.setLayoutParams(layoutParams1);
            protocolCheckBox.setButtonDrawable(null);
            if (authUIConfig.isPrivacyChecked()) {
                protocolCheckBox.setChecked(true);
                protocolCheckBox.setBackgroundResource(com.mobile.auth.gatewayauth.utils.CommonUtils.getDrawableId(context, authUIConfig.getCheckedImageName()));
            } else {
                protocolCheckBox.setChecked(false);
                protocolCheckBox.setBackgroundResource(com.mobile.auth.gatewayauth.utils.CommonUtils.getDrawableId(context, authUIConfig.getUncheckedImageName()));
            }
            // The listener is given this layout so it can act on the layout's views when the box
            // is toggled.
            protocolCheckBox.setOnCheckedChangeListener(new ProtocolCheckedChangeListener(this));
            // The id must be set before the text view's RIGHT_OF rule below reads getId.
            protocolCheckBox.setId(com.mobile.auth.gatewayauth.utils.CommonUtils.getViewId(context, "authsdk_checkbox_view"));
        }

        protocolTextView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // This is the same condition that guards creating protocolCheckBox, so getId is never
        // called on null.
        if (!authUIConfig.isCheckboxHidden()) {
            layoutParams3.addRule(RelativeLayout.RIGHT_OF, protocolCheckBox.getId());
            layoutParams3.setMargins(com.mobile.auth.gatewayauth.utils.CommonUtils.dp2px(context, 9), 0, 0, 0);
        }
        protocolTextView.setLayoutParams(layoutParams3);
        protocolTextView.setGravity(authUIConfig.getPrivacyTextGravity());
        protocolTextView.setTextColor(authUIConfig.getPrivacyTextColor());

        // Make the configured protocol names and the operator terms clickable
        SpannableString spannableString = new SpannableString(protocolText);
        // The operator link reuses protocol one's colour.
        ClickableSpan operatorSpan = a(protocolUrl, authUIConfig.getProtocolOneColor());
        // indexOf returns the first match anywhere in protocolText, so a span covers the earliest
        // occurrence of the name. With a count of 1, exactly one of the two names is non-empty,
        // and the inner check picks which one.
        if (protocolLinkCount == 1) {
            if (!TextUtils.isEmpty(authUIConfig.getProtocolOneName())) {
                spannableString.setSpan(a(authUIConfig.getProtocolOneUrl(), authUIConfig.getProtocolOneColor()), protocolText.indexOf(authUIConfig.getProtocolOneName()), protocolText.indexOf(authUIConfig.getProtocolOneName()) + authUIConfig.getProtocolOneName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                spannableString.setSpan(a(authUIConfig.getProtocolTwoUrl(), authUIConfig.getProtocolTwoColor()), protocolText.indexOf(authUIConfig.getProtocolTwoName()), protocolText.indexOf(authUIConfig.getProtocolTwoName()) + authUIConfig.getProtocolTwoName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else if (protocolLinkCount == 2) {
            ClickableSpan protocolOneSpan = a(authUIConfig.getProtocolOneUrl(), authUIConfig.getProtocolOneColor());
            ClickableSpan protocolTwoSpan = a(authUIConfig.getProtocolTwoUrl(), authUIConfig.getProtocolTwoColor());
            spannableString.setSpan(protocolOneSpan, protocolText.indexOf(authUIConfig.getProtocolOneName()), protocolText.indexOf(authUIConfig.getProtocolOneName()) + authUIConfig.getProtocolOneName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(protocolTwoSpan, protocolText.indexOf(authUIConfig.getProtocolTwoName()), protocolText.indexOf(authUIConfig.getProtocolTwoName()) + authUIConfig.getProtocolTwoName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The operator span is applied whatever the count, including 0, when it is the only link.
        spannableString.setSpan(operatorSpan, protocolText.indexOf(operatorProtocolName), protocolText.indexOf(operatorProtocolName) + operatorProtocolName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolTextView.setText(spannableString);
        protocolTextView.setLineSpacing(10.0F, 1.0F);
        // A transparent highlight stops a coloured block from appearing over a link while it is
        // pressed.
        protocolTextView.setHighlightColor(Color.TRANSPARENT);
        // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        // The checkbox is added first, in the same parent as the text view, so the RIGHT_OF rule
        // resolves against a sibling.
        if (!authUIConfig.isCheckboxHidden()) {
            protocolLayout.addView(protocolCheckBox);
        }
        protocolLayout.addView(protocolTextView);
    }

    public final native Button b();

    public final native RelativeLayout c();

    public final native TextView a();
}
