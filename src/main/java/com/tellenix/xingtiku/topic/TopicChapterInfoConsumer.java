/*
 * Pipeline step that attaches per-question stats to each loaded topic, looked up by question id in
 * the map the mode performer returns.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.util.ListUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

class TopicChapterInfoConsumer implements Consumer<List<TopicEntity>> {

    final TopicViewModel presenter;

    TopicChapterInfoConsumer(TopicViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<TopicEntity> topicEntities) throws Exception {
        Map<String, ChaperInfoNew.ListBean> map = presenter.modePerformer.queryChapterInfo(topicEntities);
        // When the map is empty no topic is touched; otherwise a topic with no entry gets a null
        // topicStatInfo.
        if (!ListUtils.isEmpty(map)) {
            for (TopicEntity topicEntity : topicEntities) {
                topicEntity.topicStatInfo = map.get(String.valueOf(topicEntity.getQuestionId()));
            }
        }
    }
}
