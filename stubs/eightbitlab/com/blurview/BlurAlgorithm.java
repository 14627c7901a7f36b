package eightbitlab.com.blurview;

/**
 * Stand-in for BlurView (com.github.Dimezis:BlurView, not served here): the blur a BlurView is set
 * up with. The plain BlurView here veils its area instead of blurring it, so an algorithm only
 * names the choice.
 */
public interface BlurAlgorithm {
}
