package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served here; a video renderer): hears a player; objects are its title and the player. Nothing is decoded here, so
 * onPrepared is not called; the full-screen calls are.
 */
public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
