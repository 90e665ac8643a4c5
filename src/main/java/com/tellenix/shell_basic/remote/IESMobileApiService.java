/*
 * Retrofit interface for the mobile server: live-lesson booking and rights, finding a video's
 * class, and the accurate-forecast papers. Every call is a POST whose arguments go as @Query
 * parameters in the URL, with no request body, and returns an RxJava 1 Observable. It is built
 * against BASE_URL by ShellModule.
 */
package com.tellenix.shell_basic.remote;

import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.shell_basic.bean.AskLiveLessonRoleResponse;
import com.tellenix.shell_basic.bean.ClassIdBean;
import com.tellenix.shell_basic.bean.LiveReservation;

import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The "mobile" server: live bookings and rights, the class of a video, accurate-forecast papers. */
public interface IESMobileApiService {

    String BASE_URL = "https://mobile.exam-app.example";

    /**
     * The answer's ret is one of the string codes kept in LiveReservation.
     */
    @POST("/live/makeAppointment.do")
    Observable<LiveReservation> makeAppointMent(@Query("username") String username, @Query("liveId") String liveId,
                                                @Query("phone") String phone);

    /**
     * The answer's ret tells refusal, trial with a fee, or access.
     */
    @POST("/live/queryRole.do")
    Observable<AskLiveLessonRoleResponse> queryLiveLessonRole(@Query("username") String username, @Query("liveId") String liveId,
                                                              @Query("phone") String phone, @Query("productType") String productType);

    /**
     * The answer's code "200" means the class was found.
     */
    @POST("/course/getClassId.do")
    Observable<ClassIdBean> getClassId(@Query("productType") String productType, @Query("videoId") String videoId);

    @POST("/tiku/getAccurateTopic.do")
    Observable<AccurateTopic> getAccurateTopic(@Query("productType") String productType, @Query("username") String username);
}
