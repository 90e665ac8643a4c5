package com.tellenix.net.api;

import android.net.Uri;

import com.tellenix.contract.AppComponent;

/** The app's request URLs, and the API behind them. */
public class NetRequestBuilder {

    private static final String SERVICE = "http://www.service.example";

    public static ApiClient getApiService() {
        return ApiClient.getInstance();
    }

    public static ApiClient getSyncService() {
        return ApiClient.getInstance();
    }

    /** The product (question bank) the user works in now. */
    public static String getProductType() {
        return AppComponent.getInstance().getAppInfoBridge().getProductInfo().getProductType();
    }

    /** Frees the account from the device it is bound to; the password is encoded. */
    public static String getUnbindPhoneUrl(String username, String encodedPwd) {
        return SERVICE + "/user/unbind/" + Uri.encode(username) + "/" + Uri.encode(encodedPwd) + ".do";
    }

    public static String getModifyUserInfoUrl() {
        return ApiClient.WWW + "/member/modifyUserInfo.do";
    }

    public static String getUserInfoUrl(String username, String productType) {
        return Uri.parse(ApiClient.MOBILE + "/mobileUser/userInfo.do").buildUpon()
                .appendQueryParameter("username", username)
                .appendQueryParameter("productType", productType).build().toString();
    }

    public static String getLoginUrl(String username, String encodedPwd, String deviceId, String productType) {
        return Uri.parse(ApiClient.MOBILE + "/mobileUser/login.do").buildUpon()
                .appendQueryParameter("username", username)
                .appendQueryParameter("password", encodedPwd)
                .appendQueryParameter("meId", deviceId)
                .appendQueryParameter("productType", productType).build().toString();
    }

    public static String getRegisterUrl() {
        return ApiClient.MOBILE + "/mobileUser/register.do";
    }

    public static String getTopicPriceUrl(String productType) {
        return ApiClient.MOBILE + "/tiku/topicPrice.do?productType=" + Uri.encode(productType);
    }

    public static String getTopicTestUrl(String productType, String testId, String username, int serializeTypeId) {
        return Uri.parse(ApiClient.QUIZ + "/tiku/dailyTest.do").buildUpon()
                .appendQueryParameter("productType", productType)
                .appendQueryParameter("testId", testId)
                .appendQueryParameter("username", username)
                .appendQueryParameter("kstype", String.valueOf(serializeTypeId)).build().toString();
    }

    /** The comment feed of a question in the question bank served on the given port. */
    public static String buildFeedIdUrl(String questionId, String productServerPort) {
        return "http://mobile.quizapp.example/note/feedId.do?questionId=" + Uri.encode(questionId)
                + "&dbType=" + Uri.encode(productServerPort);
    }

    /** The page a shared question opens. */
    public static String getShareTopicUrl(String productType, int chapterId, int questionId) {
        return ApiClient.WWW + "/share/topic.html?productType=" + Uri.encode(productType) + "&chapterId=" + chapterId
                + "&questionId=" + questionId;
    }

    /** A shared page with the sharing user and product added, so the share can be credited. */
    public static String buildShareUrl(String url) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("productType", getProductType())
                .appendQueryParameter("username", AppComponent.getInstance().getAppInfoBridge().getUserInfo().getUsername())
                .build().toString();
    }
}
