/*
 * Retrofit interface for the ability-enhancement service: each call is a POST carrying product
 * type and user name as query parameters and returns an RxJava Single of the parsed response.
 */
package com.tellenix.xingtiku.topic;

import androidx.annotation.Nullable;

import com.tellenix.xingtiku.topic.powerup.PowerUpAnswerInfo;
import com.tellenix.xingtiku.topic.powerup.PowerUpErrorInfo;
import com.tellenix.xingtiku.topic.powerup.PowerUpInfo;
import com.tellenix.xingtiku.topic.powerup.PowerUpStageInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Single;

public interface TopicPowerUpApi {

    /**
     * The paths below start with a slash, so Retrofit resolves them against this base's host and
     * drops any path it has.
     */
    String BASE_URL = "http://mobile.examprep.example";

    @POST("/tiku/getAbilityEnhancementAll.do")
    Single<PowerUpInfo> getAbilityEnhancementAll(@Query("productType") String productType, @Query("username") String userName);

    @POST("/tiku/getAbilityEnhancementAnswer.do")
    Single<PowerUpAnswerInfo> getAbilityEnhancementAnswer(
            @Query("productType") String productType,
            @Query("username") String userName,
            @Query("stage") int stage);


    /**
     * The chapter ids are sent under the stage query name; Retrofit leaves a null query value out
     * of the request.
     */
    @POST("/tiku/getAllErrors.do")
    Single<PowerUpErrorInfo> getAllErrors(
            @Query("productType") String productType,
            @Query("username") String userName,
            @Query("stage") @Nullable String chapterIds);


    /**
     * The chapterId argument is sent as the stage query parameter.
     */
    @POST("/tiku/resAbilityEnhancement.do")
    Single<PowerUpStageInfo> resAbilityEnhancement(
            @Query("productType") String productType,
            @Query("username") String userName,
            @Query("stage") int chapterId);

    /**
     * As above, chapterId goes out as stage.
     */
    @POST("/tiku/getAbilityEnhancement.do")
    Single<PowerUpStageInfo> getAbilityEnhancement(
            @Query("productType") String productType,
            @Query("username") String userName,
            @Query("stage") int chapterId);
}
