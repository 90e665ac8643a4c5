/*
 * Serves the home tabs from the local chapter store through the routed bridge interface.
 * getTopicUnit walks one section of the chapter tree and turns each unit into a TopicUnit. Each
 * child gets its question count and this user's saved progress. newUnit adds share-gating data to
 * every unit. The start methods open the question page by route with a mode id, and getPriceResult
 * fetches the price network-first.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.bean.Code;
import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.bean.xml.Test;
import com.tellenix.bean.xml.TopicChapter;
import com.tellenix.bean.xml.UnitTopicBean;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

import app.data.db.AppDatabase;
import app.data.db.DoTopicInfoDao;
import app.data.db.FavoriteRepository;
import app.data.topic.ChapterStore;
import app.data.topic.ProductTypes;

/**
 * The question bank for the home tabs: the chapter tree of the local store with question counts
 * and the user's progress, and the way into the question page (route /topic/entrance).
 */
@Route(path = "/topic/data_bridge")
public class TopicDataBridgeImpl implements ITopicDataBridge {

    @Override
    public void init(Context context) {
    }

    @Override
    public List<TopicUnit> getTopicUnit(Context context, String username, int kind, String productType) {
        // The chapter list is indexed by PageSet ordinal, so it must hold an entry for every
        // section used below.
        List<Chapter> chapters = ChapterStore.getInstance(context).getChapters(ProductTypes.orShipped(context, productType));
        // Progress is looked up per child by user, serialize type and the child's id as text.
        DoTopicInfoDao progress = AppDatabase.getInstance(context).doTopicInfoDao();
        List<TopicUnit> units = new ArrayList<>();
        // Chapter mode reads the free-practice section. Its units hold chapters, and their
        // progress is stored under the PRACTICE type.
        if (kind == KIND_CHAPTER) {
            for (UnitTopicBean section : chapters.get(PageSet.FREE_TOPIC.ordinal()).getSections()) {
                TopicUnit unit = newUnit(context, section);
                for (TKItem item : section.getItems()) {
                    // Each chapter keeps its parent unit's name besides its own, and its count
                    // comes from FavoriteRepository by the item's id.
                    unit.getSections().add(new TopicUnit.TopicChapter(item.getId(), item.getName(), section.getName(),
                            FavoriteRepository.getTopicCount(context, item.getId()),
                            progress.getDoTopicInfo(username, DoTopicInfoSerializeType.PRACTICE, String.valueOf(item.getId()))));
                }
                units.add(unit);
            }
        } else {
            // Any kind other than chapter or practice test falls back to the past-papers section.
            PageSet page = kind == KIND_PRACTICE_TEST ? PageSet.MOCK_EXAM : PageSet.HISTORY_TOPIC;
            for (Exam exam : chapters.get(page.ordinal()).getExams()) {
                TopicUnit unit = newUnit(context, exam);
                // Exam units also carry the exam's hardness and score. Their tests' progress is
                // stored under the EXAM type.
                unit.setExamInfo(exam.getHardness(), exam.getScore());
                for (Test test : exam.getTests()) {
                    unit.getTests().add(new TopicUnit.Test(test.getId(), test.getName(),
                            FavoriteRepository.getTopicCount(context, test.getId()),
                            progress.getDoTopicInfo(username, DoTopicInfoSerializeType.EXAM, String.valueOf(test.getId()))));
                }
                units.add(unit);
            }
        }
        return units;
    }

    /** A share-role unit needs sharing until it was shared as often as its extvalue (at least once). */
    private static TopicUnit newUnit(Context context, TopicChapter chapter) {
        TopicUnit unit = new TopicUnit(chapter.getId(), chapter.getName());
        // Example: extvalue 0 or 1 means one share is enough, so a unit with no recorded share
        // needs sharing and one with a share does not. With extvalue 3, two shares still need
        // sharing. Units without the Share role never need it.
        boolean needShare = TopicRoleType.convertTopicRole(chapter.getRole()) == TopicRoleType.Share
                && TopicRoleType.getShareCountInsp(context, chapter.getId()) < Math.max(1, chapter.getExtvalue());
        unit.setShare(needShare, chapter.getSharetype(), chapter.getGongzhonghao(), chapter.getExtname(),
                chapter.getExtsdesc(), chapter.getExtsurl());
        return unit;
    }

    @Override
    public void startFreeTopicPage(Context context, int chapterId, String chapterName, String unitName) {
        startTopicPage(context, chapterId, chapterName, unitName, TopicAnswerSerializeType.PRACTICE);
    }

    @Override
    public void startVipTopicPage(Context context, int chapterId, String chapterName, String unitName) {
        startTopicPage(context, chapterId, chapterName, unitName, TopicAnswerSerializeType.EXAM);
    }

    private static void startTopicPage(Context context, int chapterId, String chapterName, String unitName,
                                       TopicAnswerSerializeType mode) {
        // The page reads these four extras. topic_mode carries the mode's local id, PRACTICE for
        // free pages and EXAM for VIP pages.
        ARouter.getInstance().build("/topic/entrance")
                .withInt("chapter_id", chapterId)
                .withString("chapter_name", chapterName)
                .withString("unit_name", unitName)
                .withInt("topic_mode", mode.getLocalId())
                .navigation(context);
    }

    @Override
    public int getCurrentChapterTopicNum(Context context, int chapterId) {
        return FavoriteRepository.getTopicCount(context, chapterId);
    }

    @Override
    public TopicRecord getVipCurrtChapterDoTopicInfo(Context context, String username, String chapterId) {
        return AppDatabase.getInstance(context).doTopicInfoDao()
                .getDoTopicInfo(username, DoTopicInfoSerializeType.EXAM, chapterId);
    }

    @Override
    public String getPriceResult(Context context, String productType) {
        // Network-first request, so a cached reply can be used when the request fails.
        String json = NetUtil.getInstance(context).request(NetUtil.CacheType.NetFirst, NetRequestBuilder.getTopicPriceUrl(productType));
        // A reply that Code does not accept as success yields null, so callers need a null check.
        return Code.isSuccess(json) ? json : null;
    }
}
