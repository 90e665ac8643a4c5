// Stand-in for the Mob SMS SDK (cn.smssdk.SMSSDK). Codes are sent and checked by the stand-in server
// (System property "server.url", host "sms.stand-in.example"): it makes a random code per phone and
// verifies the one submitted. Every request calls the registered handlers back once, off the main thread,
// with RESULT_COMPLETE or RESULT_ERROR (data = a Throwable whose message is the server's JSON answer).
package cn.smssdk;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        call(EVENT_GET_VERIFICATION_CODE, "/sms/send", "country=" + enc(country) + "&phone=" + enc(phone) + "&type=sms");
    }

    public static void getVoiceVerifyCode(String country, String phone) {
        call(EVENT_GET_VOICE_VERIFICATION_CODE, "/sms/send", "country=" + enc(country) + "&phone=" + enc(phone) + "&type=voice");
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        call(EVENT_SUBMIT_VERIFICATION_CODE, "/sms/verify", "country=" + enc(country) + "&phone=" + enc(phone) + "&code=" + enc(code));
    }

    private static void call(final int event, final String path, final String form) {
        new Thread(() -> {
            int result = RESULT_ERROR;
            Object data;
            try {
                String answer = post(path, form);
                if (new JSONObject(answer).optInt("status") == 200) {
                    result = RESULT_COMPLETE;
                    data = null;
                } else {
                    data = new Throwable(answer);
                }
            } catch (Exception e) {
                data = new Throwable("{\"status\":-1,\"detail\":\"网络异常，请稍后重试\"}", e);
            }
            // The handlers are read when the answer arrives, so a handler registered after the
            // call but before the reply is also called.
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        }, "smssdk").start();
    }

    private static String post(String path, String form) throws Exception {
        String base = System.getProperty("server.url");
        // Without the property, every request fails with the network-error answer. The real SDK
        // contacts its own service and needs no such setting.
        if (base == null) throw new IllegalStateException("no SMS server");
        HttpURLConnection conn = (HttpURLConnection) new URL(base + "/sms.stand-in.example" + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString("UTF-8");
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
