/*
 * Retrofit interface for the www server's home-tab data. Every call is a GET with query parameters
 * and returns an RxJava 1 Observable of the parsed model. It is built against BASE_URL by
 * ShellModule.
 */
package com.tellenix.shell_basic.remote;

import com.tellenix.shell_basic.bean.AdInfo;
import com.tellenix.shell_basic.bean.CoursePageInfo;
import com.tellenix.shell_basic.bean.DailyTrainingInfo;
import com.tellenix.shell_basic.bean.LivePageBean;
import com.tellenix.shell_basic.bean.NewsPageBean;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The "www" server of the home tabs: banners, daily training, courses, live timetable, news. */
public interface IESApiService {

    /**
     * Each path below starts with "/", so Retrofit resolves it from the host root and drops any
     * path on this base URL.
     */
    String BASE_URL = "https://www.exam-app.example";

    @GET("/app/bannerAds.do")
    Observable<AdInfo> getBannerAds(@Query("productType") String productType, @Query("username") String username);

    @GET("/app/dailyTrainingInfo.do")
    Observable<DailyTrainingInfo> getDailyTrainingInfo(@Query("productType") String productType, @Query("username") String username);

    @GET("/app/coursePageV3.do")
    Observable<CoursePageInfo> getCoursePageDataV3(@Query("productType") String productType, @Query("username") String username);

    /** Both times null ask for the current week. */
    @GET("/app/livePage.do")
    Observable<LivePageBean> getLivePageBean(@Query("productType") String productType, @Query("username") String username,
                                             @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * page picks which news page is returned.
     */
    @GET("/app/newsPage.do")
    Observable<NewsPageBean> getNewsPageBean(@Query("productType") String productType, @Query("username") String username,
                                             @Query("page") int page);
}
