/*
 * Plays PictureSelector video previews with ijkplayer: each preview is a view, and onStarPlayer
 * makes a fresh player on it, wires its callbacks to the shared listeners and prepares the path
 * asynchronously. The surface and the player may come in either order; newPlayer or surfaceCreated
 * binds whichever comes second. Detach or destroy releases the player, after which resume and
 * pause do nothing and isPlaying is false.
 */
package com.ixvera.popularitymap.common.PictureSelector;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * PictureSelector's video preview player, played by ijk: each preview is an IjkVideoView whose
 * player shows on its surface. The engine's listeners hear loading, ready (then it plays), end and
 * error.
 */
public class IjkPlayerEngine implements VideoPlayerEngine<IjkPlayerEngine.IjkVideoView> {
    /**
     * Shared by all views; the copy-on-write list lets callbacks iterate while listeners are added
     * or removed.
     */
    private final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public View onCreateVideoPlayer(Context context) {
        return new IjkVideoView(context);
    }

    @Override
    public void onStarPlayer(IjkVideoView player, LocalMedia media) {
        // newPlayer releases any earlier player on this view first.
        IjkMediaPlayer mediaPlayer = player.newPlayer();
        // Playback starts only once prepareAsync below finishes.
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            for (OnPlayerListener listener : listeners) {
                listener.onPlayerReady();
            }
        });
        // End is only reported; the player stays held until detach or destroy.
        mediaPlayer.setOnCompletionListener(mp -> {
            for (OnPlayerListener listener : listeners) {
                listener.onPlayerEnd();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            for (OnPlayerListener listener : listeners) {
                listener.onPlayerError();
            }
            return true;
        });
        // Sent before setDataSource, so listeners hear loading even if it throws.
        for (OnPlayerListener listener : listeners) {
            listener.onPlayerLoading();
        }
        try {
            mediaPlayer.setDataSource(media.getAvailablePath());
            // The three listeners above are set before this call so no early event is missed.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            for (OnPlayerListener listener : listeners) {
                listener.onPlayerError();
            }
        }
    }

    @Override
    public void onResume(IjkVideoView player) {
        if (player.mMediaPlayer != null) {
            player.mMediaPlayer.start();
        }
    }

    @Override
    public void onPause(IjkVideoView player) {
        if (player.mMediaPlayer != null) {
            player.mMediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying(IjkVideoView player) {
        return player.mMediaPlayer != null && player.mMediaPlayer.isPlaying();
    }

    @Override
    public void addPlayListener(OnPlayerListener playerListener) {
        // Keeps a listener from hearing each event twice.
        if (!listeners.contains(playerListener)) {
            listeners.add(playerListener);
        }
    }

    @Override
    public void removePlayListener(OnPlayerListener playerListener) {
        listeners.remove(playerListener);
    }

    @Override
    public void onPlayerAttachedToWindow(IjkVideoView player) {
    }

    /**
     * A view detached and attached again plays nothing until onStarPlayer runs again.
     */
    @Override
    public void onPlayerDetachedFromWindow(IjkVideoView player) {
        player.release();
    }

    /**
     * release checks for null, so detach followed by destroy is harmless.
     */
    @Override
    public void destroy(IjkVideoView player) {
        player.release();
    }

    /**
     * The surface a preview plays on, with its ijk player (null when none plays).
     */
    public static class IjkVideoView extends SurfaceView implements SurfaceHolder.Callback {
        private IjkMediaPlayer mMediaPlayer;
        /**
         * Lets newPlayer know whether it can bind the display now or must leave it to
         * surfaceCreated.
         */
        private boolean mSurfaceReady;

        public IjkVideoView(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        /** Releases the player before and makes a new one on this surface. */
        IjkMediaPlayer newPlayer() {
            release();
            mMediaPlayer = new IjkMediaPlayer();
            if (mSurfaceReady) {
                mMediaPlayer.setDisplay(getHolder());
            }
            return mMediaPlayer;
        }

        void release() {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                // Nulling makes a repeat release a no-op and lets the engine's null checks see the
                // player is gone.
                mMediaPlayer = null;
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceReady = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The player is kept, unbound, so surfaceCreated can bind it again.
            mSurfaceReady = false;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(null);
            }
        }
    }
}
