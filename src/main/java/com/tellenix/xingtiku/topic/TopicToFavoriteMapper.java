/*
 * RxJava Func1 step that converts loaded topic entities into FavoriteTopicInfo records. It hands
 * the whole list to FavoriteRepository.toFavoriteTopicInfos. Its output type is what
 * FavoriteToDisplayMapper takes as input.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.FavoriteTopicInfo;

import java.util.List;

import app.data.db.FavoriteRepository;
import rx.functions.Func1;

class TopicToFavoriteMapper implements Func1<List<TopicEntity>,List<FavoriteTopicInfo>> {

    final ShoucangAndBijiActivity activity;

    TopicToFavoriteMapper(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<FavoriteTopicInfo> call(List<TopicEntity> topicEntityList) {
        return FavoriteRepository.toFavoriteTopicInfos(topicEntityList);
    }
}
