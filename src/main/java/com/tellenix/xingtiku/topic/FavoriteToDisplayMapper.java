/*
 * Turns stored favorite questions into display rows, in input order. Each row holds a numbered
 * question text, an answer text and the question id. Its input type matches
 * TopicToFavoriteMapper's output, and its output matches what FavoriteListSubscriber accepts.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.db.FavoriteTopicInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class FavoriteToDisplayMapper implements Func1<List<FavoriteTopicInfo>,List<CollectionItem>> {
    final ShoucangAndBijiActivity activity;

    FavoriteToDisplayMapper(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<CollectionItem> call(List<FavoriteTopicInfo> favoriteTopicInfos) {
        List<CollectionItem> itemList = new ArrayList<>();
        for (int i = 0; i < favoriteTopicInfos.size(); i++) {
            // Numbering starts at 1, so the third item begins with "3." and is followed by the
            // subject text.
            String subject = i + 1 + ".";
            FavoriteTopicInfo topic = favoriteTopicInfos.get(i);
            // The common subject goes on its own line above the question, only when it is not
            // empty.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(topic.getCommonSubject())) {
                subject = subject + topic.getCommonSubject() + "\n";
            }
            subject = subject + topic.getTestSubject();

            String answer = "答案:";
            // A single answer stays on the label line, e.g. 答案:A. Several answers go one per line
            // below the label. An empty answer list leaves only the label.
            if (!topic.getTestAnswer().isEmpty()) {
                answer = topic.getTestAnswer().size() == 1 ?
                    "答案:" + topic.getTestAnswer().get(0) :
                    "答案:\n" + org.apache.commons.lang3.StringUtils.join(topic.getTestAnswer(), "\n");
            }
            itemList.add(new CollectionItem(subject, answer, topic.getTestID()));
        }
        return itemList;
    }

}
