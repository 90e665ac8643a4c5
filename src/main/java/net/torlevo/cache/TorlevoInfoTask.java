/*
 * Fetches video info for one video off the UI thread and shows the URL and raw result in a dialog.
 * The constructor builds the signed request URL once. onPreExecute shows a progress dialog,
 * doInBackground fetches that URL, and onPostExecute replaces the progress dialog with an alert
 * showing the response or the stack trace. The signing steps match TorlevoPlayUrlLoader and
 * TorlevoUrlBuilder, and the response's code field is not checked.
 */
package net.torlevo.cache;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import video.player.HttpUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class TorlevoInfoTask extends AsyncTask<Void, Void, String> {

    private final OkHttpClient httpClient;
    private final Context context;
    private final String videoId;
    private final String secret;
    private final String url;
    private final String userId;

    private ProgressDialog progressDialog;

    public TorlevoInfoTask(Context context, String videoId, String userId, String secret, OkHttpClient httpClient) {
        this.context = context;
        this.videoId = videoId;
        this.userId = userId;
        this.secret = secret;
        this.httpClient = httpClient;
        // The URL is built here, so ptime is the construction time, not the time the task runs.
        url = buildUrl(videoId);
    }

    /**
     * Joins entries in the TreeMap's sorted key order as key=value pairs separated by '&', then
     * appends the secret with no separator.
     */
    private String joinParams(TreeMap<String, String> map) {
        Set<String> keys = map.keySet();
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = keys.iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            sb.append(key).append("=").append(map.get(key));
            if (iterator.hasNext()) {
                sb.append("&");
            }
        }
        // Example: vid "v1", ptime "1000" and format "json" give "format=json&ptime=1000&vid=v1"
        // followed directly by the secret.
        sb.append(secret);
        return sb.toString();
    }
    private String buildUrl(String videoId) {
        // Current time in milliseconds, used in both the signed string and the query.
        String ptime = String.valueOf(System.currentTimeMillis());
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("vid", videoId);
        paramMap.put("ptime", ptime);
        paramMap.put("format", "json");
        // The user ID is substituted into the path placeholder.
        String url = "https://api.torlevo.net/v2/video/$userId/get-video-msg".replace("$userId", userId);
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?");
        // Query values are appended as given, without URL encoding, matching the values that were
        // signed.
        sb.append("vid=").append(videoId).append("&");
        sb.append("ptime=").append(ptime).append("&");
        sb.append("format=").append("json").append("&");
        // The sign is the upper-case hex SHA-1 of the joined string.
        sb.append("sign=").append(Sha1Util.sha1Hex(joinParams(paramMap)));
        return sb.toString();
    }
    String fetch() throws IOException {
        return HttpUtil.get(httpClient, url);
    }

    public String stackTraceToString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        StringBuffer buffer = writer.getBuffer();
        return buffer.toString();
    }

    /**
     * Shared by all instances; a cached pool lets several tasks run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    @Override
    protected String doInBackground(Void... params) {
        try {
            String response = fetch();
            Log.e("sadas---->", response);
            return "获取播放地址成功:\n" + url + "\n" + response;
        } catch (IOException e) {
            // Only IOException is turned into a message; the dialog then shows the URL followed by
            // the trace.
            return "获取播放地址失败:\n" + url + '\n' + stackTraceToString(e);
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (progressDialog != null) {
            // dismiss is guarded because it can throw when the dialog's window is already gone.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("请求结果")
                .setMessage(s)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Must be called on the UI thread, because AsyncTask runs onPreExecute on the calling thread.
     */
    public void start() {
        executeOnExecutor(EXECUTOR);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // showProgressDialog
        progressDialog = ProgressDialog.show(context, null, "加载中", true, false);

    }
}
