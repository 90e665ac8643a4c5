/*
 * Serves each navigation request in one of three ways: a router path for the app's screens, a
 * direct start of a screen class, or a server page opened through the in-app browser route. page()
 * builds the server pages and reads the current product and user from the shared bridge at call
 * time, so the URL follows the latest switch. startOrder records the order in the bridge before it
 * opens the page, so the payment broadcast can announce it.
 */
package com.tellenix.hulixuehushi;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.xingtiku.course.VideoClassActivity;

import oblelio.android.cvplayer.FullScreenVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens each page the parts ask for: the app's own screen by its route, or, where the app has no
 * screen for it, the server's page for it in the app's browser.
 */
class PageNavigator implements IPageNavigator {
    static final String PAGE_URL = "https://www.exam-app.example/app/page/";

    private final AppInfoBridge appInfoBridge;

    PageNavigator(AppInfoBridge appInfoBridge) {
        this.appInfoBridge = appInfoBridge;
    }

    /**
     * Opens a router path with no extras; each screen that needs extras builds its own request.
     */
    private static void route(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    /**
     * The server's page by name, for the current product and user, with the given query pairs.
     */
    private void page(Context context, String name, String... query) {
        // The name becomes name.html under the page root, and the current product type always
        // comes first in the query.
        Uri.Builder builder = Uri.parse(PAGE_URL + name + ".html").buildUpon()
                .appendQueryParameter("productType", appInfoBridge.getProductInfo().getProductType());
        String username = appInfoBridge.getUserInfo().getUsername();
        // A null username is left out; an empty one is still appended, since only null is checked.
        if (username != null) {
            builder.appendQueryParameter("username", username);
        }
        // Reads the varargs as key and value pairs. A pair with a null value is skipped, and an
        // odd key at the end is ignored, e.g. ("id", "42", "title") appends only id=42.
        for (int i = 0; i + 1 < query.length; i += 2) {
            if (query[i + 1] != null) {
                builder.appendQueryParameter(query[i], query[i + 1]);
            }
        }
        startBrowser(context, builder.build().toString());
    }

    @Override
    public void startBrowser(Context context, String url) {
        // Every server page opens through this browser route, with the full URL in its url extra.
        ARouter.getInstance().build("/other/browser").withString("url", url).navigation(context);
    }

    @Override
    public void start_login(Context context) {
        route(context, "/user_/smslogin");
    }

    @Override
    public void startModifyUserInfo(Context context) {
        route(context, "/user/modify");
    }

    @Override
    public void startComplaintFeedback(Context context) {
        route(context, "/other/complaint_feedback");
    }

    @Override
    public void start_shoucang(Context context) {
        // Collections and notes share one screen, and the is_collection flag picks which list it
        // shows.
        ARouter.getInstance().build("/tiku/shoucang").withBoolean("is_collection", true).navigation(context);
    }

    @Override
    public void start_biji(Context context) {
        ARouter.getInstance().build("/tiku/shoucang").withBoolean("is_collection", false).navigation(context);
    }

    @Override
    public void start_cuoti(Context context) {
        route(context, "/tiku/cuoti");
    }

    @Override
    public void start_videoDownloaded(Context context) {
        route(context, "/course/downloaded");
    }

    @Override
    public void start_meirijinsai(Context context) {
        route(context, "/tiku/meiriyilian");
    }

    @Override
    public void startShopBook(Context context, String id) {
        ARouter.getInstance().build("/xingtiku_order/buy_book").withString("id", id).navigation(context);
    }

    @Override
    public void startBokeccLive(Context context, String ccApiKey, String roomId, String password,
                                String recommendPriceId, String everstarLiveId, String userId,
                                String username, String nickName, long endTime, String teacherIconUrl,
                                String teacherName, String productType) {
        // The room takes the user id as a number; a null or non-numeric id, e.g. "abc", becomes 0
        // instead of failing the navigation.
        long userNumber;
        try {
            userNumber = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            userNumber = 0;
        }
        ARouter.getInstance().build("/bokecc_live_new/live_room")
                .withString("cc_id", ccApiKey)
                .withString("room_id", roomId)
                .withString("password", password)
                .withString("recommend_product_Id", recommendPriceId)
                .withString("everstar_live_id", everstarLiveId)
                .withLong("user_id", userNumber)
                .withString("username", username)
                .withString("nick_name", nickName)
                .withLong("live_end_time", endTime)
                .withString("live_teacher_icon", teacherIconUrl)
                .withString("live_teacher_name", teacherName)
                .withString("productType", productType)
                .navigation(context);
    }

    @Override
    public void startProductChange(Context context) {
        route(context, "/other/product_change");
    }

    @Override
    public void startSetting(Context context) {
        page(context, "setting");
    }

    @Override
    public void startMessageCenter(Context context) {
        page(context, "messageCenter");
    }

    @Override
    public void startChatWithService(Context context) {
        page(context, "service");
    }

    @Override
    public void start_xianjingquan(Context context) {
        page(context, "coupon");
    }

    @Override
    public void startBookOrder(Context context) {
        // Book orders open the app's own order list, not a server page.
        OrderListActivity.start(context);
    }

    @Override
    public void start_dailijiameng(Context context) {
        page(context, "agent");
    }

    @Override
    public void start_yaoqinghaoyou(Context context) {
        page(context, "invite");
    }

    @Override
    public void start_gaopinkaodian(Context context) {
        page(context, "gaopinkaodian");
    }

    @Override
    public void startPowerUp(Context context) {
        page(context, "powerUp");
    }

    @Override
    public void startAnswerBoard(Context context) {
        page(context, "answerBoard");
    }

    @Override
    public void startCommentDetail(Context context, String feedId) {
        // e.g. feedId "7" opens comment.html with productType, username (when set) and feedId=7.
        page(context, "comment", "feedId", feedId);
    }

    @Override
    public void startNewsSearch(Context context) {
        page(context, "newsSearch");
    }

    @Override
    public void startNewsChannel(Context context, String id, String title) {
        page(context, "newsChannel", "id", id, "title", title);
    }

    @Override
    public void start_kaoshitixing(Context context) {
        page(context, "examRemind");
    }

    @Override
    public void startNewsDetail(Context context, String id) {
        page(context, "newsDetail", "id", id);
    }

    @Override
    public void startMyCourse(Context context) {
        page(context, "myCourse");
    }

    @Override
    public void startVideoClass(Context context, String classId, String chapterId) {
        // Video and replay screens are started by class, not through the router.
        VideoClassActivity.start(context, classId, chapterId);
    }

    @Override
    public void startFullScreenVideo(Context context, int index, List<PlayerInfo> playerInfos) {
        FullScreenVideoActivity.start(context, index, playerInfos);
    }

    @Override
    public void startCourseShopGuide(Context context, String priceId, String chapterId, String videoId) {
        // Any of the three ids that is null drops out of the URL, as page() skips null values.
        page(context, "courseShop", "id", priceId, "chapterId", chapterId, "videoId", videoId);
    }

    @Override
    public void startOrder(Context context, String id, String productName, int orderType, double price,
                           double privilegePrice, String privilegeDesc, int buyCountLimit,
                           boolean needMailAddress, String extra) {
        // Recorded before the page opens, so a payment finished there finds the order pending; a
        // later startOrder replaces it.
        appInfoBridge.startOrder(orderType, extra);
        // Numbers go out as Java strings, e.g. a price of 99 becomes "99.0" and needMailAddress
        // true becomes "true".
        page(context, "order", "id", id, "productName", productName, "orderType", String.valueOf(orderType),
                "price", String.valueOf(price), "privilegePrice", String.valueOf(privilegePrice),
                "privilegeDesc", privilegeDesc, "buyCountLimit", String.valueOf(buyCountLimit),
                "needMailAddress", String.valueOf(needMailAddress));
    }

    @Override
    public void startLive(Context context, String roomId, String priceId, String liveId, String shareUrl,
                          String shareTitle, String shareDesc) {
        // Only the room, price and live ids reach the page.
        page(context, "live", "roomId", roomId, "priceId", priceId, "liveId", liveId);
    }

    @Override
    public void startBokeccLiveReplay(Context context, String title, ArrayList<Pair<String, String>> replays) {
        FullScreenVideoActivity.startReplays(context, title, replays);
    }
}
