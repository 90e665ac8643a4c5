/*
 * Runs one play-info request off the UI thread and shows the outcome as text in a dialog.
 * onPreExecute shows a non-cancelable progress dialog, and doInBackground builds the signed URL
 * with the same parameters as BokeccPlayUrlLoader and fetches it. onPostExecute then dismisses the
 * progress dialog and shows the URL with either the raw response or the stack trace. The body is
 * not parsed or checked for API error fields.
 */
package net.fenrador.vod;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import video.player.BokeccApi;
import video.player.HttpUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class BokeccPlayUrlTask extends AsyncTask<Void, Void, String> {

    private final OkHttpClient httpClient;
    private final Context context;
    private final BokeccApi bokeccApi;
    private final String videoId;

    /**
     * Set in onPreExecute on the UI thread and read in onPostExecute, also on the UI thread.
     */
    private ProgressDialog progressDialog;
    /**
     * Written by requestPlayInfo on the worker thread before the HTTP call, so the failure message
     * in doInBackground includes it when the fetch throws.
     */
    private String requestUrl;

    public BokeccPlayUrlTask(BokeccApi bokeccApi, OkHttpClient httpClient, String videoId, Context context) {
        this.bokeccApi = bokeccApi;
        this.httpClient = httpClient;
        this.videoId = videoId;
        this.context = context;
    }

    /**
     * 获取视频信息
     *
     * @param videoId 视频ID
     * @return 接口返回的视频信息
     * @throws IOException      网络异常
     */
    String requestPlayInfo(String videoId) throws IOException {
        HashMap<String, String> vpArgs = new HashMap<>();
        vpArgs.put("videoid", videoId);
        vpArgs.put("hlsflag", String.valueOf(1));
        vpArgs.put("httpsflag", String.valueOf(1));
        vpArgs.put("authtimeout", String.valueOf(BokeccPlayUrlLoader.AUTH_TIMEOUT_SECONDS));

        requestUrl = bokeccApi.buildUrl(BokeccPlayUrlLoader.API_URL, vpArgs);
        String playInfo = HttpUtil.get(httpClient, requestUrl);
        return playInfo;
    }

    /**
     * Renders the full stack trace, causes included, into a string for the result dialog.
     */
    public String stackTraceToString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        StringBuffer buffer = writer.getBuffer();
        return buffer.toString();
    }

    /**
     * Shared by all instances; a cached pool runs several tasks at once instead of queuing them on
     * AsyncTask's default serial executor.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    @Override
    protected String doInBackground(Void[] params) {
        try {
            String response = requestPlayInfo(videoId);
            Log.e("sadasdas--->", response);
            return "获取播放地址成功:\n" + requestUrl + "\n" + response;
        } catch (IOException e) {
            // Only IOException is turned into a message; the dialog then shows the URL followed by
            // the trace.
            return "获取播放地址失败:\n" + requestUrl + '\n' + stackTraceToString(e);
        }
    }

    /**
     * Must be called on the UI thread, because AsyncTask runs onPreExecute, and so creates the
     * progress dialog, on the calling thread.
     */
    public void start() {
        executeOnExecutor(EXECUTOR);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (progressDialog != null) {
            // dismiss is guarded because it can throw when the dialog's window is already gone,
            // for example after the host activity has finished.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The alert is not cancelable, so it closes only through its OK button.
        new AlertDialog.Builder(context)
                .setTitle("请求结果")
                .setMessage(s)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // showProgressDialog
        progressDialog = ProgressDialog.show(context, null, "加载中", true, false);

    }
}
