package eightbitlab.com.blurview;

/**
 * Stand-in for BlurView (com.github.Dimezis:BlurView, not served here): the RenderEffect blur of
 * Android 12 and later; see BlurAlgorithm.
 */
public class RenderEffectBlur implements BlurAlgorithm {
}
