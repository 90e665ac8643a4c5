/*
 * Holds the unlock details of one chapter: role, remaining share count, unlock value, link, title
 * and share text. fromChapter fills them from a TopicChapter, resolving the final role in several
 * ordered steps. Callers then read the result through getters. getShareDescOrDefault supplies an
 * app string when the chapter gives no share text.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.bean.xml.TopicChapter;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.global.UserInfoManager;
import com.sytatia.escode.R;

public class ChapterRoleInfo {
    private String url;
    private String shareDesc;

    private TopicRoleType role;
    private int chapterId;
    private String title;

    private int remainingShareCount;
    private int unlockValue;


    public int getUnlockValue() {
        return unlockValue;
    }

    @NonNull
    public String getShareDescOrDefault(Context context) {
        // Null and empty share text both fall back to the share_app_desc resource.
        if (!TextUtils.isEmpty(shareDesc)) {
            return shareDesc;
        } else {
            return context.getString(R.string.share_app_desc);
        }
    }

    /**
     * Role resolution runs in a fixed order. The raw role is converted, a Share chapter gets its
     * remaining count, VIP status turns a non-forced chapter into VIP, and a used-up Share becomes
     * VIP. Example: a Share chapter with extvalue 0 and 1 recorded share gives max 1 and remaining
     * 0, so the role ends as VIP.
     */
    public static ChapterRoleInfo fromChapter(Context context, TopicChapter topicChapter) {
        ChapterRoleInfo chapterRoleInfo = new ChapterRoleInfo();
        boolean isVip = UserInfoManager.getInstance().isVip();

        chapterRoleInfo.setChapterId(topicChapter.getId());
        String chapterName = topicChapter.getExtname();
        if (TextUtils.isEmpty(chapterName)) {
            chapterName = context.getString(R.string.qqUnLock);
        }
        chapterRoleInfo.setTitle(chapterName);


        TopicRoleType topicRole = TopicRoleType.convertTopicRole(topicChapter.getRole());
        int shareCount = TopicRoleType.getShareCountInsp(context, topicChapter.getId());


        if (topicRole == TopicRoleType.Share) {
            int maxCount = topicChapter.getExtvalue();
            // An extvalue of 0 is read as one required share. Otherwise the remaining count would
            // start at zero or below and the chapter would go straight to VIP.
            if (maxCount == 0) {
                maxCount = 1;
            }
            chapterRoleInfo.setRemainingShareCount(maxCount - shareCount);
        }

        // This runs after the remaining count is set, so remainingShareCount stays filled even
        // when the role is switched to VIP here. When getExtsforce is true, the chapter keeps its
        // own role.
        if (UserInfoManager.getInstance().hasVipStatus() && !topicChapter.getExtsforce()) {
            topicRole = TopicRoleType.VIP;
        }

        // A remaining count of zero or less falls back to VIP. It can be negative when more shares
        // were recorded than the maximum.
        if(topicRole == TopicRoleType.Share){
            if(chapterRoleInfo.getRemainingShareCount() <= 0){
                topicRole = TopicRoleType.VIP;
            }
        }

        //免费、体验、付费章节设置解锁值
        if (topicRole == TopicRoleType.Free
                || topicRole == TopicRoleType.Taste
                || topicRole == TopicRoleType.Pay) {
            // Uses isVip, read once at the start, not hasVipStatus as above. A VIP user gets 100,
            // others get the chapter's extvalue. Any other role leaves unlockValue at 0.
            chapterRoleInfo.setUnlockValue(isVip ? 100 : topicChapter.getExtvalue());
        }


        chapterRoleInfo.setUrl(topicChapter.getExtsurl());
        chapterRoleInfo.setShareDesc(topicChapter.getExtsdesc());
        chapterRoleInfo.setRole(topicRole);

        return chapterRoleInfo;
    }


    public void setUnlockValue(int unlockValue) {
        this.unlockValue = unlockValue;
    }

    public void setRole(TopicRoleType role) {
        this.role = role;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public int getRemainingShareCount() {
        return remainingShareCount;
    }

    public void setRemainingShareCount(int remainingShareCount) {
        this.remainingShareCount = remainingShareCount;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    public String getShareDesc() {
        return shareDesc;
    }

    public String getUrl() {
        return url;
    }


    public TopicRoleType getRole() {
        return role;
    }

    public int getChapterId() {
        return chapterId;
    }
}
