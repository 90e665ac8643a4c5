/*
 * Static gateway to the server. uploadFile builds a multipart request by hand over
 * HttpURLConnection. The other methods fetch an Rx service from NetRequestBuilder and add the
 * getTmkey/getTckey values inherited from BaseNetManager. The feed and board queries all go
 * through queryAnswerBoard, mostly with nulls, and Func classes reshape the results. Threading
 * differs by method: getAnswerCodes, getCodeById and getAnswerMain add observeOn(io); syncAllData
 * and requestWithLoading subscribe on io and deliver on the main thread; the rest leave scheduling
 * to the subscriber.
 */
package com.tellenix.net;

import android.content.Context;

import androidx.annotation.Nullable;

import com.oblelio.views.LoadingDialog;
import com.tellenix.bean.AnswerBoardPageBean;
import com.tellenix.bean.AnswerFeedBean;
import com.tellenix.bean.AnswerMainBean;
import com.tellenix.bean.CodeBean;
import com.tellenix.bean.CompaintCode;
import com.tellenix.bean.ShareContentResponse;
import com.tellenix.bean.UserLocationBean;
import com.tellenix.contract.AppComponent;
import com.tellenix.net.api.NetRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetRequestManager extends BaseNetManager {
    public static final String TAG = "NetRequestManager";

    /**
     * Sends file as one multipart part named upload and returns the response body decoded as
     * UTF-8. If file is null, no body is written and null is returned.
     */
    public static String uploadFile(File file, String RequestURL) throws IOException {
        // A random UUID makes it unlikely that the delimiter occurs inside the file bytes.
        String boundary = UUID.randomUUID().toString();  //边界标识 随机生成
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data";   //内容类型
        String CHARSET = "utf-8"; //设置编码
        String result = null;
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        FileInputStream in = null;
        InputStream is = null;
        try {
            URL url = new URL(RequestURL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10 * 1000); //读取超时
            conn.setConnectTimeout(10 * 1000);
            conn.setDoInput(true);  //允许输入流
            conn.setDoOutput(true); //允许输出流
            conn.setUseCaches(false); //不允许使用缓存
            conn.setRequestMethod("POST");  //请求方式
            conn.setRequestProperty("Charset", CHARSET);  //设置编码
            conn.setRequestProperty("connection", "keep-alive");
            // The boundary declared here must match the delimiter lines written into the body
            // below.
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + boundary);

            if (file != null) {
                dos = new DataOutputStream(conn.getOutputStream());
                StringBuffer sb = new StringBuffer();
                // The part header becomes "--<boundary>\r\n", then Content-Disposition,
                // Content-Type and a blank line, and only then the raw file bytes.
                sb.append(PREFIX);
                sb.append(boundary);
                sb.append(LINE_END);
                //这里重点注意：name里面的值为服务器端需要key 只有这个key 才可以得到对应的文件

                sb.append("Content-Disposition: form-data; name=\"upload\";" + " filename=\"" + file.getName() + "\"" + LINE_END);
                sb.append("Content-Type: application/octet-stream; charset=" + CHARSET + LINE_END);
                sb.append(LINE_END);
                dos.write(sb.toString().getBytes());
                in = new FileInputStream(file);
                // Copies the file in 1024-byte chunks, writing only len bytes because the last
                // read is usually short.
                byte[] bytes = new byte[1024];
                int len;
                while ((len = in.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
                in.close();
                // The CRLF ends the file data. The closing delimiter "--<boundary>--\r\n" then
                // marks the end of the whole multipart body.
                dos.write(LINE_END.getBytes());
                byte[] end_data = (PREFIX + boundary + PREFIX + LINE_END).getBytes();
                dos.write(end_data);
                dos.flush();

                // 读取响应
                conn.getResponseMessage();
                // Reading the status forces the request to complete. For a status of 400 or above,
                // getInputStream throws an IOException, which the catch below logs and rethrows.
                conn.getResponseCode();
                is = conn.getInputStream();
                ByteArrayOutputStream sb1 = new ByteArrayOutputStream();
                int ss = 0;
                // Reads the response one byte at a time and buffers the whole body in memory
                // before decoding.
                while ((ss = is.read()) != -1) {
                    sb1.write(ss);
                }
                result = sb1.toString(CHARSET);
                System.out.println(result);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // MalformedURLException is an IOException subclass, so callers only need to handle
            // IOException, and they still receive it after it is logged.
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // The file stream may already be closed by the normal path; closing it again here
            // covers an exception thrown mid-copy.
            if (in != null) in.close();
            if (dos != null) dos.close();
            if (is != null) is.close();
            if (conn != null) conn.disconnect();

        }
        return result;
    }

    /**
     * 获取用户区域信息
     */
    public static Observable<UserLocationBean> getUserLocation(@Nullable String lng) {
        // lng may be null and is passed to the service unchanged, after the two key values.
        return NetRequestBuilder.getApiService().getUserLocation(getTmkey(), getTckey(), lng);
    }

    /**
     * 提交答案
     */
    public static Observable<CodeBean> submitAnswer(String userName, int topicId, String submitContent, String answerTime) {
        return NetRequestBuilder.getApiService().submitAnswer(userName, topicId, submitContent, answerTime);
    }

    /**
     * 获取答疑礼堂的列表
     */
    public static Observable<List<AnswerFeedBean>> getAnswerFeeds(String userName, String condition) {
        // Queries the board with only userName and condition set and showAll false, then expands
        // the page into a list through AnswerFeedListFunc.
        return queryAnswerBoard(null, null, null,
                userName, condition, null, null,
                null, false)
                .flatMap(new AnswerFeedListFunc());
    }

    /**
     * 获取答题牌
     */
    public static Observable<AnswerBoardPageBean> getAnswerBoard(String userName, String condition, int offset, int limit) {
        // A limit of 0 sends a null page size, leaving the size to the server. For example, offset
        // 20 and limit 0 send "20" and null.
        return queryAnswerBoard(String.valueOf(offset), null, null,
                userName, condition, null, limit == 0 ? null : String.valueOf(limit),
                null, false);
    }

    /**
     * 提交投诉
     */
    public static Observable<CompaintCode> submitComplaint(String id, String experType, String content, String userName) {
        // The service takes content before experType, the reverse of this method's parameters;
        // keep the order in step if either signature changes.
        return NetRequestBuilder.getApiService().submitComplaint(id, content, experType, userName);
    }

    public static Observable<CodeBean> getAnswerCodes(String condition1, String condition2, String productType,
                                                      String showAll, String userName, String startPage, String paginationSize) {
        // The arguments are reordered for the service. observeOn(io) moves only the downstream
        // callbacks onto an io thread.
        return NetRequestBuilder.getApiService().getAnswerCodes(productType, showAll, condition1, startPage, paginationSize, condition2, userName)
                .observeOn(Schedulers.io());
    }


    /**
     * showAll is unboxed here, so a null value throws NullPointerException when the method is
     * called. getTckey is always sent first.
     */
    public static Observable<AnswerBoardPageBean> queryAnswerBoard(String offset, String condition1, String condition2, String userName, String condition, String startPage, String paginationSize, String keyString, Boolean showAll) {
        return NetRequestBuilder.getApiService().queryAnswerBoard(getTckey(), offset, condition1, condition2, userName, condition, startPage, paginationSize, keyString, showAll.booleanValue());
    }

    public static Single<Boolean> checkQuestionState(int questionId) {
        // QuestionStateFunc reduces the service response to a single Boolean.
        return NetRequestBuilder.getApiService().getQuestionState(getTmkey(), getTckey(), questionId)
                .map(new QuestionStateFunc());
    }

    public static void requestWithLoading(Context context, String userAndProductType) {
        // The dialog is shown before the request is subscribed. doOnTerminate dismisses it after
        // either completion or error, on the main thread because of the observeOn above it.
        LoadingDialog dialog = LoadingDialog.show(context);
        NetRequestBuilder.getSyncService()
                .request(getTmkey(), getTckey(), userAndProductType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new DismissDialogAction(dialog))
                .subscribe(new LoadingRequestSubscriber());
    }

    public static Observable<CodeBean> getCodeById(int questionId) {
        // Unlike most calls here, this one sends only getTmkey.
        return NetRequestBuilder.getApiService().getCodeById(getTmkey(), questionId)
                .observeOn(Schedulers.io());
    }

    public static Observable<AnswerFeedBean> getAnswerFeed(String condition) {
        // condition goes into the condition2 slot. Each board page is mapped by AnswerBoardMapFunc
        // and then flattened into AnswerFeedBean items.
        return queryAnswerBoard(null, null, condition, null, null, null, null, null, false)
                .map(new AnswerBoardMapFunc())
                .flatMap(new AnswerFeedFunc());
    }

    public static Observable<List<AnswerFeedBean>> getAnswerFeedsByType(String questionType) {
        // questionType fills the condition1 slot; every other filter stays null and showAll is
        // false.
        return queryAnswerBoard(null, questionType, null, null, null, null, null, null, false)
                .flatMap(new AnswerFeedListByTypeFunc());
    }

    public static Single<Boolean> checkQuestionFlag(int questionId) {
        return NetRequestBuilder.getApiService().getQuestionFlag(getTmkey(), getTckey(), questionId)
                .map(new QuestionFlagFunc());
    }

    public static Observable<ShareContentResponse> getShareContent(@androidx.annotation.NonNull String inviteCode) {
        // The company name is read and lowercased when this method is called, not on subscription,
        // so a null company fails immediately.
        return NetRequestBuilder.getApiService().getShareContent(inviteCode, getTckey(), AppComponent.getInstance().getAppStaticConfig().getCompany().toLowerCase());
    }

    public static Single<Boolean> checkFavorite(int topicId) {
        // Every check downloads the full favorites list, and FavoriteCheckFunc then looks for
        // topicId in it.
        return NetRequestBuilder.getApiService().getFavorites(getTmkey(), getTckey())
                .map(new FavoriteCheckFunc(topicId));
    }

    public static Observable<Boolean> syncAllData() {
        // Asks for the "all" sync with an empty third argument. doOnNext sits before observeOn, so
        // SyncAllResultAction runs on the io thread and only the final Boolean is delivered on the
        // main thread.
        return NetRequestBuilder.getSyncService().syncData(getTmkey(), getTckey(), "", "all")
                .subscribeOn(Schedulers.io())
                .map(new SyncAllResultFunc())
                .doOnNext(new SyncAllResultAction())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AnswerMainBean> getAnswerMain() {
        // This service takes getTckey before getTmkey, the reverse of the other calls here.
        return NetRequestBuilder.getApiService()
                .getAnswerMain(getTckey(), getTmkey())
                .observeOn(Schedulers.io());
    }
}
