/*
 * A video player that keeps all of the standard player's behaviour and only swaps in the app's own
 * sample_video layout.
 */
package com.ixvera.popularitymap.ui.user.video;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvera.popularitymap.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video pages' player: the standard player shown with the sample_video layout.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The standard player builds its view from this layout.
        return R.layout.sample_video;
    }
}
