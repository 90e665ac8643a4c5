/*
 * Retrofit interface for three paged GET endpoints of the question bank. Each takes the product
 * type, user id and page number as query parameters and returns an RxJava 1 Observable; the two
 * history calls share the TestPaperHistory result type.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.xingtiku.topic.testpager.TestPaperBean;
import com.tellenix.xingtiku.topic.testpager.TestPaperHistory;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface MainApi {

    /**
     * The page of daily test papers for this product and user.
     */
    @GET("/tiku/getDailyTestPaper.do")
    Observable<TestPaperBean> getDailyTestPaper(@Query("productType") String productType, @Query("userId") String userId,
                                                @Query("pageNo") int pageNo);

    /**
     * The user's test paper history for the product, page by page.
     */
    @GET("/tiku/getTestPaperHistory.do")
    Observable<TestPaperHistory> getTestPaperHistory(@Query("productType") String productType, @Query("userId") String userId,
                                                     @Query("pageNo") int pageNo);

    /**
     * The list of the user's test history for the product, in the same shape as
     * getTestPaperHistory.
     */
    @GET("/tiku/getTestHistoryList.do")
    Observable<TestPaperHistory> getTestHistoryList(@Query("productType") String productType, @Query("userId") String userId,
                                                    @Query("pageNo") int pageNo);
}
