// Stand-in for a ShareSDK share platform (cn.sharesdk.framework.Platform). It shares through the
// system share sheet (ACTION_SEND) and reports complete once the sheet is started, error if nothing can
// take it.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        StringBuilder text = new StringBuilder();
        for (String s : new String[]{params.text, params.url, params.imageUrl}) {
            if (!TextUtils.isEmpty(s)) text.append(text.length() > 0 ? "\n" : "").append(s);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, params.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(this, ACTION_SHARE, e);
            return;
        }
        // Nothing here ever calls onCancel, so a dismissed sheet still reports complete; the real
        // ShareSDK reports a cancelled share through onCancel.
        if (listener != null) listener.onComplete(this, ACTION_SHARE, new java.util.HashMap<>());
    }

    public static class ShareParams {
        String title, text, url, imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
