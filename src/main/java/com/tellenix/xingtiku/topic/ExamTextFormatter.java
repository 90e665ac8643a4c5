/*
 * Turns question HTML into styled text. Each image span gets a click span that carries its index
 * and the full list of image sources, so a tap can open the viewer at that picture. Texts without
 * images are set plainly, with no movement method. release sets a flag and drops the selection
 * listener; the flag is readable by the span classes.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the HTML of stems, options and analyses. Pictures in a text become links that open the
 * picture browser at that picture; a text with pictures ends with a "查看图片" link to all of them.
 */
public class ExamTextFormatter {

    /**
     * Receives the tapped view, the picture's index and the sources of all the pictures in the
     * same text.
     */
    public interface ImageClickListener {
        void onImageClick(View view, int position, List<String> images);
    }

    /** Reports a picture's size (index, width, height) once it is known. */
    public interface ImageSizeCallback {
        void onImageSize(int index, int width, int height);
    }

    /**
     * Reports the result of picking an option: its position, tag and whether it was the right
     * answer.
     */
    public interface SelectionListener {
        void onItemResult(int position, String tag, boolean rightAnswer);
    }

    /**
     * A click span that keeps the URL it was built for.
     */
    public abstract static class BaseLinkSpan extends ClickableSpan {
        final String url;

        BaseLinkSpan(String url) {
            this.url = url;
        }
    }

    /**
     * Wraps a text view that is told the answer result and a size.
     */
    public abstract static class TextViewHolder {
        final TextView textView;

        TextViewHolder(TextView textView) {
            this.textView = textView;
        }

        protected abstract void onResult(boolean rightAnswer, int width, int height);
    }

    public static class LinkMovement {
        public static MovementMethod getInstance() {
            return LinkMovementMethod.getInstance();
        }
    }

    final Context context;
    /** The last text view written; link clicks are timed on its queue. */
    View container;
    /**
     * Set by release().
     */
    boolean disabled;
    SelectionListener selectionListener;

    public ExamTextFormatter(Context context) {
        this.context = context;
    }

    /**
     * Plain text, or text without pictures, is set as is and returns early. Otherwise each picture
     * is overlaid with a click span, and an optional "查看图片" link is appended.
     */
    public void setTopicText(TextView textView, String text, boolean expandable, ImageClickListener listener) {
        container = textView;
        Spanned html = fromHtml(text);
        ImageSpan[] images = html.getSpans(0, html.length(), ImageSpan.class);
        if (images.length == 0) {
            textView.setText(html);
            return;
        }
        // Builds on a copy so the click spans can be added next to the original image spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(html);
        List<String> sources = new ArrayList<>();
        for (ImageSpan image : images) {
            sources.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            // Each span gets its own index plus the full list: the second of three pictures gets
            // index 1 and all three sources.
            builder.setSpan(new ImageClickSpan(this, sources.get(i), listener, i, sources),
                    html.getSpanStart(images[i]), html.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        if (expandable) {
            // Four spaces separate the text from the appended link.
            textView.append("    ");
            textView.append(buildViewImagesLink(this, textView, sources, listener));
        }
        // Without a link movement method the click spans would not react to taps.
        textView.setMovementMethod(LinkMovement.getInstance());
    }

    public void setAnalysisText(TextView textView, String text, boolean expandable) {
        // Analyses use the same path with no listener, so their picture spans get no click
        // listener.
        setTopicText(textView, text, expandable, null);
    }

    public void setOptionText(CompoundButton button, String text, boolean expandable) {
        // Options get only the HTML styling, with no picture links.
        button.setText(fromHtml(text));
    }

    /** The "查看图片" link opening all pictures of the text. */
    static CharSequence buildViewImagesLink(ExamTextFormatter formatter, TextView textView, List list, ImageClickListener listener) {
        SpannableString link = new SpannableString("查看图片");
        link.setSpan(new DisabledAfterClickSpan(formatter, listener, list), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }

    public void release() {
        disabled = true;
        selectionListener = null;
    }

    /**
     * A null text becomes empty. Raw newlines are turned into <br/> because HTML would collapse
     * them, so "A\nB" shows on two lines.
     */
    private static Spanned fromHtml(String text) {
        return Html.fromHtml(text == null ? "" : text.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY);
    }
}
