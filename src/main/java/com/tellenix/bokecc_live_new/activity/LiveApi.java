package com.tellenix.bokecc_live_new.activity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's live-class calls: the student's rating of a live class and the attendance
 * record ("记录直播的情况"). ret 1 means done.
 */
interface LiveApi {
    String BASE_URL = "https://mobile.quizhub.example/";

    /**
     * @param evaluate 1 满意, 2 不满意, 3 一般
     */
    @POST("live/evaluate.do")
    Call<Result> evaluate(@Query("username") String username, @Query("liveId") String liveId,
                          @Query("evaluate") int evaluate, @Query("productType") String productType);

    @POST("live/getLiveRecord.do")
    Call<Result> getLiveRecord(@Query("username") String username, @Query("liveId") String liveId);

    /**
     * Counts one entry of the user into the live room.
     */
    @POST("live/saveLiveRecord.do")
    Call<Result> saveLiveRecord(@Query("username") String username, @Query("liveId") String liveId,
                                @Query("productType") String productType);

    class Result {
        int ret;
        String msg;
        /** The user's rating of this live, 0 when not rated. */
        int evaluate;
    }
}
