// Stand-in for the CC live SDK's document (PPT) view (com.bokecc.sdk.mobile.live.widget.DocView): a
// layout holding the WebView the SDK draws slides in. The stand-in room has no slides, so it stays empty.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class DocView extends RelativeLayout {
    private final DocWebView webView;

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new DocWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DocWebView getWebView() {
        return webView;
    }

    /** Drops the pen strokes drawn over the slide. */
    public void clearDrawInfo() {
        invalidate();
    }

    public static class DocWebView extends WebView {
        DocWebView(Context context) {
            super(context);
        }

        /** Drops the shown slide page. */
        public void clearPageInfo() {
            loadUrl("about:blank");
        }
    }
}
