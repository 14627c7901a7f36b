package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java, not served here; a video decoder): a plain player. It keeps the source and surface it is given; there is no decoder here, so
 * preparing fails: prepareAsync() posts onError (MEDIA_ERROR_UNKNOWN) on the main thread to a
 * player not yet released, and it never plays, prepares or completes.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mDataSource;
    private SurfaceHolder mDisplay;
    private boolean mReleased;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;

    @Override
    public void setDataSource(String path) throws IOException {
        mDataSource = path;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mDisplay = holder;
    }

    @Override
    public void prepareAsync() {
        mHandler.post(() -> {
            if (!mReleased && mOnErrorListener != null) {
                mOnErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
            }
        });
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void release() {
        mReleased = true;
        mDisplay = null;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }
}
