package tellenix.bokercc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * The live video's drawing surface. It hands a Surface to its listener when the texture becomes
 * available and takes it back when the texture goes, and fits itself to the video's aspect ratio
 * inside the space it is given.
 */
public class OblelioTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface OnSurfaceStateChangeListener {
        void onSurfaceCreated(Surface surface);

        void onSurfaceDestroyed();
    }

    private OnSurfaceStateChangeListener listener;
    private Surface surface;
    private int videoWidth;
    private int videoHeight;

    public OblelioTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnSurfaceStateChangeListener(OnSurfaceStateChangeListener listener) {
        this.listener = listener;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Fit: the side that would overflow is shrunk to keep the video's ratio.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (listener != null) {
            listener.onSurfaceCreated(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
