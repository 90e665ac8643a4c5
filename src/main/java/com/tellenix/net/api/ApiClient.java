/*
 * Declares the app's HTTP endpoints as a Retrofit interface and keeps one lazily built
 * implementation of it. getInstance() hands out Holder.INSTANCE, which newBuilder() creates on
 * first use with MOBILE as the base URL. Every endpoint path starts with one of the three host
 * constants, so each call goes to its own host. Calls return RxJava 1 Observable or Single types
 * that subscribe on the io scheduler, and Gson turns each response body into the declared bean.
 */
package com.tellenix.net.api;

import com.tellenix.bean.AnswerBoardPageBean;
import com.tellenix.bean.AnswerMainBean;
import com.tellenix.bean.Code;
import com.tellenix.bean.CodeBean;
import com.tellenix.bean.CompaintCode;
import com.tellenix.bean.CourseOrderResponse;
import com.tellenix.bean.ShareContentResponse;
import com.tellenix.bean.SubmitDailyTrainResponse;
import com.tellenix.bean.UserLocationBean;
import com.tellenix.bean.mycourse.MyCourseBean;
import com.tellenix.bean.response.TopicWrongResponse;
import com.tellenix.page.book.shop.BookDetailBean;
import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.util.NetUtil;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

/**
 * The app's Retrofit holder and its API. {@link #newBuilder()} is the one Retrofit setup (NetUtil's
 * client, Gson, RxJava 1); every other service of the app is built from it. The endpoints below
 * carry their full URLs because they live on several hosts.
 */
public interface ApiClient {

    /**
     * Host roots joined to each endpoint path. A path that is a full URL replaces Retrofit's base
     * URL, so the base set in Holder does not limit calls to one host.
     */
    String MOBILE = "https://mobile.exam-app.example";
    String WWW = "https://www.exam-app.example";
    String QUIZ = "https://www.quizhub.example";

    /**
     * Returns a new builder on each call, so a caller that sets another base URL or adds factories
     * leaves the shared instance untouched. NetUtil's client is read at that moment.
     */
    static Retrofit.Builder newBuilder() {
        return new Retrofit.Builder()
                .client(NetUtil.getInstance().getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));
    }

    /**
     * The first call loads Holder and builds the service; class initialization runs only once, so
     * threads racing here still share one instance.
     */
    static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A class nested in an interface is implicitly public and static.
     */
    final class Holder {
        /**
         * Retrofit's build() throws without a base URL, which is why MOBILE is set here even
         * though every path is absolute.
         */
        static final ApiClient INSTANCE = newBuilder().baseUrl(MOBILE).build().create(ApiClient.class);
    }

    @GET(WWW + "/book/detail.do")
    Single<BookDetailBean> getBookDetail(@Query("id") String productId, @Query("username") String username);

    @GET(MOBILE + "/order/courseOrders.do")
    Single<CourseOrderResponse> getCourseOrders(@Query("username") String username, @Query("productType") String productType);

    @GET(MOBILE + "/course/userClasses.do")
    Observable<MyCourseBean> getUserClasses(@Query("productType") String productType, @Query("username") String username);

    /**
     * A POST with every value in the query string and no body; Retrofit URL-encodes each value,
     * the answers JSON included.
     */
    @POST(QUIZ + "/tiku/submitDailyTrain.do")
    Observable<SubmitDailyTrainResponse> submitDailyTrain(@Query("productType") String productType, @Query("testId") String testId,
                                                         @Query("id") String id, @Query("username") String username,
                                                         @Query("dbType") String dbType, @Query("beginTime") String beginTime,
                                                         @Query("endTime") String endTime, @Query("seconds") String seconds,
                                                         @Query("answers") String answersJson);

    @POST(MOBILE + "/tiku/getAccurateTopic.do")
    Observable<AccurateTopic> getAccurateTopic(@Query("productType") String productType, @Query("username") String username);

    /**
     * tmkey and tckey are the user name and product type, as BaseNetManager's getTmkey and
     * getTckey read them.
     */
    @GET(MOBILE + "/user/location.do")
    Observable<UserLocationBean> getUserLocation(@Query("tmkey") String tmkey, @Query("tckey") String tckey, @Query("lng") String lng);

    /**
     * topicId is an int, written into the query as its decimal text.
     */
    @POST(MOBILE + "/answer/submitAnswer.do")
    Observable<CodeBean> submitAnswer(@Query("username") String userName, @Query("topicId") int topicId,
                                      @Query("content") String submitContent, @Query("answerTime") String answerTime);

    @POST(MOBILE + "/complaint/submit.do")
    Observable<CompaintCode> submitComplaint(@Query("id") String id, @Query("content") String content,
                                             @Query("experType") String experType, @Query("username") String userName);

    @GET(MOBILE + "/answer/codes.do")
    Observable<CodeBean> getAnswerCodes(@Query("productType") String productType, @Query("showAll") String showAll,
                                        @Query("condition1") String condition1, @Query("startPage") String startPage,
                                        @Query("paginationSize") String paginationSize, @Query("condition2") String condition2,
                                        @Query("username") String userName);

    /**
     * Retrofit leaves out a parameter whose value is null, so unused conditions can be passed as
     * null; showAll is sent as true or false.
     */
    @GET(MOBILE + "/answer/board.do")
    Observable<AnswerBoardPageBean> queryAnswerBoard(@Query("tckey") String tckey, @Query("offset") String offset,
                                                     @Query("condition1") String condition1, @Query("condition2") String condition2,
                                                     @Query("username") String userName, @Query("condition") String condition,
                                                     @Query("startPage") String startPage, @Query("paginationSize") String paginationSize,
                                                     @Query("keyString") String keyString, @Query("showAll") boolean showAll);

    /**
     * The answer's code is mapped to a boolean by QuestionStateFunc: 1 gives true, anything else
     * false.
     */
    @GET(MOBILE + "/answer/questionState.do")
    Single<CodeBean> getQuestionState(@Query("tmkey") String tmkey, @Query("tckey") String tckey, @Query("questionId") int questionId);

    @GET(MOBILE + "/answer/codeById.do")
    Observable<CodeBean> getCodeById(@Query("tmkey") String tmkey, @Query("questionId") int questionId);

    /**
     * Read the same way, through QuestionFlagFunc.
     */
    @GET(MOBILE + "/answer/questionFlag.do")
    Single<CodeBean> getQuestionFlag(@Query("tmkey") String tmkey, @Query("tckey") String tckey, @Query("questionId") int questionId);

    @GET(MOBILE + "/share/content.do")
    Observable<ShareContentResponse> getShareContent(@Query("inviteCode") String inviteCode, @Query("tckey") String tckey,
                                                     @Query("company") String company);

    /** Ids of the user's favourite questions. */
    @GET(MOBILE + "/note/favorites.do")
    Single<List<Integer>> getFavorites(@Query("tmkey") String tmkey, @Query("tckey") String tckey);

    @GET(MOBILE + "/answer/main.do")
    Observable<AnswerMainBean> getAnswerMain(@Query("tckey") String tckey, @Query("tmkey") String tmkey);

    /**
     * Keyed by user name, device id (meId) and product type, the same keys as the login URL that
     * NetRequestBuilder builds.
     */
    @GET(MOBILE + "/tiku/wrongTopics.do")
    Single<TopicWrongResponse> getWrongTopics(@Query("username") String username, @Query("meId") String deviceId,
                                              @Query("productType") String productType);

    /**
     * The wrong items go up as one JSON string in the query; the answer is a plain Code.
     */
    @POST(MOBILE + "/tiku/uploadWrongTopics.do")
    Single<Code> uploadWrongTopics(@Query("username") String username, @Query("meId") String deviceId,
                                   @Query("productType") String productType, @Query("wrongs") String itemsJson);

    /** Records that the user (tmkey) of a product (tckey) shared the given chapter. */
    @POST(MOBILE + "/share/record.do")
    Observable<CodeBean> request(@Query("tmkey") String tmkey, @Query("tckey") String tckey, @Query("chapterId") String chapterId);

    /**
     * since and scope are passed through as text, and the result is a CodeBean.
     */
    @POST(MOBILE + "/sync/data.do")
    Observable<CodeBean> syncData(@Query("tmkey") String tmkey, @Query("tckey") String tckey,
                                  @Query("since") String since, @Query("scope") String scope);
}
