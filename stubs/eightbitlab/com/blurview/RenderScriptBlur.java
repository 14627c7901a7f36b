package eightbitlab.com.blurview;

import android.content.Context;

/**
 * Stand-in for BlurView (com.github.Dimezis:BlurView, not served here): the RenderScript blur of
 * older Android versions; see BlurAlgorithm.
 */
public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
