package media.source.liverecord;

import android.content.Context;
import android.webkit.WebView;

/**
 * Shows the slide (PPT page) of a live-class replay.
 */
public class DocPage extends WebView {
    private String pageUrl;

    public DocPage(Context context) {
        super(context);
    }

    void showPage(String url) {
        if (url != null && !url.equals(pageUrl)) {
            pageUrl = url;
            loadUrl(url);
        }
    }
}
