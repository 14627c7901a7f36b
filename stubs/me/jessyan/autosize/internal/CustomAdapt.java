package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): a screen that names the
 * design size it is scaled by: its width (or height) in dp, 0 for the app's default.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
