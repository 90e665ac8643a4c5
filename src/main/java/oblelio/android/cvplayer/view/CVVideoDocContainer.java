/*
 * A frame that stacks a SurfaceView for video and a DocPage for slides, both full size, then
 * rearranges them for the chosen VideoDocType. Each view can be hidden, shown full size, or placed
 * on top using the small-view params. Those params must be set before a two-view type is chosen,
 * because setVideoDocType applies them exactly as stored. RenderViewWrapper keeps the surface view
 * private and scales it to the video's aspect ratio.
 */
package oblelio.android.cvplayer.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import media.source.liverecord.DocPage;

/**
 * Holds the video picture and, for live-class replays, the slides; the layout type says which one
 * is large, which one small (in the small-view box) or hidden.
 */
public class CVVideoDocContainer extends FrameLayout {
    private final RenderViewWrapper renderViewWrapper;
    private final DocPage docView;
    private FrameLayout.LayoutParams smallViewLayoutParams;

    public CVVideoDocContainer(Context context) {
        super(context);
        renderViewWrapper = new RenderViewWrapper(new SurfaceView(context));
        docView = new DocPage(context);
        addView(renderViewWrapper.renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(docView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVideoDocType(VideoDocType.ONLY_VIDEO);
    }

    public void setSmallViewLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.smallViewLayoutParams = layoutParams;
    }

    public DocPage getDocView() {
        return docView;
    }

    public RenderViewWrapper getCvRenderViewWrapper() {
        return renderViewWrapper;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Every call rebuilds both views' visibility and params from scratch, so any type can follow
     * any other. For example, DOC_LARGE_VIDEO_SMALL shows both views, gives the video the small
     * params and the slides full params, and raises the video above the slides.
     */
    public void setVideoDocType(VideoDocType type) {
        View video = renderViewWrapper.renderView;
        LayoutParams full = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        video.setVisibility(type == VideoDocType.ONLY_DOC ? GONE : VISIBLE);
        docView.setVisibility(type == VideoDocType.ONLY_VIDEO ? GONE : VISIBLE);
        video.setLayoutParams(type == VideoDocType.DOC_LARGE_VIDEO_SMALL ? smallViewLayoutParams : full);
        docView.setLayoutParams(type == VideoDocType.VIDEO_LARGE_DOC_SMALL ? smallViewLayoutParams : full);
        // the small one lies on top
        (type == VideoDocType.DOC_LARGE_VIDEO_SMALL ? video : docView).bringToFront();
    }

    public enum VideoDocType {
        ONLY_VIDEO(false), ONLY_DOC(false), VIDEO_LARGE_DOC_SMALL(true), DOC_LARGE_VIDEO_SMALL(true);

        /** both the picture and the slides show */
        public final boolean showAll;

        VideoDocType(boolean showAll) {
            this.showAll = showAll;
        }
    }

    public static final class RenderViewWrapper {
        private final SurfaceView renderView;

        RenderViewWrapper(SurfaceView renderView) {
            this.renderView = renderView;
        }

        public View getRenderView() {
            return renderView;
        }

        /** Keeps the picture's aspect ratio inside the container. */
        public void setVideoSize(int width, int height) {
            View parent = (View) renderView.getParent();
            // Does nothing until the surface is attached and its parent has been laid out. It also
            // skips zero or negative sizes, which would otherwise be divided by below.
            if (parent == null || width <= 0 || height <= 0 || parent.getWidth() == 0) return;
            // The view stays at full parent size and is scaled instead of resized. In a 1000x1000
            // parent, a 1920x1080 video gives scale min(0.52, 0.93) ≈ 0.52, so scaleX is 1.0 and
            // scaleY is about 0.56, a letterboxed picture.
            float scale = Math.min(parent.getWidth() / (float) width, parent.getHeight() / (float) height);
            renderView.setScaleX(width * scale / parent.getWidth());
            renderView.setScaleY(height * scale / parent.getHeight());
        }
    }
}
