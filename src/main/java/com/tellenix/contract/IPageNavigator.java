/*
 * Declares one call per destination, each taking the Context to start from plus the ids or values
 * that page needs; the implementation is reached through AppComponent.getPageNavigator. PlayerInfo
 * is the only concrete type here and carries one video entry for the full-screen player.
 */
package com.tellenix.contract;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's pages for its parts, so a part needs not know where a page lives.
 */
public interface IPageNavigator {

    void start_login(Context context);

    void startProductChange(Context context);

    void startBrowser(Context context, String url);

    void startModifyUserInfo(Context context);

    void startSetting(Context context);

    void startMessageCenter(Context context);

    void startComplaintFeedback(Context context);

    void startChatWithService(Context context);

    void start_shoucang(Context context);

    void start_cuoti(Context context);

    void start_biji(Context context);

    void start_videoDownloaded(Context context);

    void start_xianjingquan(Context context);

    void startBookOrder(Context context);

    void start_dailijiameng(Context context);

    void start_yaoqinghaoyou(Context context);

    void start_gaopinkaodian(Context context);

    void start_meirijinsai(Context context);

    void startPowerUp(Context context);

    void startAnswerBoard(Context context);

    void startCommentDetail(Context context, String feedId);

    void startNewsSearch(Context context);

    void startNewsChannel(Context context, String id, String title);

    void start_kaoshitixing(Context context);

    void startNewsDetail(Context context, String id);

    void startMyCourse(Context context);

    /**
     * chapterId is a String here, while ITopicDataBridge takes chapter ids as int, so callers
     * moving between the two must convert.
     */
    void startVideoClass(Context context, String classId, String chapterId);

    void startFullScreenVideo(Context context, int index, List<PlayerInfo> playerInfos);

    void startShopBook(Context context, String id);

    void startCourseShopGuide(Context context, String priceId, String chapterId, String videoId);

    /**
     * orderType and extra line up with getOrderType and getExtra of the IOrderInfo that
     * IOrderManager.observeOrderInfo emits; prices are doubles, so amount arithmetic on them is
     * floating-point.
     */
    void startOrder(Context context, String id, String productName, int orderType, double price,
                    double privilegePrice, String privilegeDesc, int buyCountLimit,
                    boolean needMailAddress, String extra);

    void startLive(Context context, String roomId, String priceId, String liveId, String shareUrl,
                   String shareTitle, String shareDesc);

    /**
     * The play key comes in as an argument; IAppStaticConfig exposes a key of this kind through
     * getBokeccPlayApiKey.
     */
    void startBokeccLive(Context context, String ccApiKey, String roomId, String password,
                         String recommendPriceId, String everstarLiveId, String userId,
                         String username, String nickName, long endTime, String teacherIconUrl,
                         String teacherName, String productType);

    /**
     * Uses android.util.Pair, not the androidx Pair that IAppInfoBridge uses, so callers must
     * build the list with this class; each pair holds two strings.
     */
    void startBokeccLiveReplay(Context context, String title, ArrayList<Pair<String, String>> replays);

    /**
     * One video to play: its title, its id and the chapter it belongs to.
     */
    class PlayerInfo {
        /**
         * Public final fields set once in the constructor, so an instance never changes after
         * creation; none is checked for null.
         */
        public final String title;
        public final String videoId;
        public final String chapterId;

        public PlayerInfo(String title, String videoId, String chapterId) {
            this.title = title;
            this.videoId = videoId;
            this.chapterId = chapterId;
        }
    }
}
