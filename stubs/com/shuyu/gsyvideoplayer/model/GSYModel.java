package com.shuyu.gsyvideoplayer.model;

/**
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served here; a video renderer): what a player was set up to play. No player is set up here.
 */
public class GSYModel {
}
