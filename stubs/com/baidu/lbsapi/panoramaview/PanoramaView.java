package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu panorama SDK (not served here): the street panorama view, a plain empty
 * view. Panorama images come from Baidu's servers, which cannot be had, so it shows nothing; it
 * keeps the view settings and the panorama id the app sets.
 */
public class PanoramaView extends FrameLayout {

    /** Resolution of the panorama images. */
    public enum ImageDefinition {
        ImageDefinitionHigh
    }

    private boolean mShowTopoLink;
    private int mZoomLevel;
    private float mPitch;
    private float mHeading;
    private ImageDefinition mImageDefinition;
    private String mPanoramaId;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowTopoLink(boolean show) {
        mShowTopoLink = show;
    }

    public void setPanoramaZoomLevel(int level) {
        mZoomLevel = level;
    }

    public void setPanoramaPitch(float pitch) {
        mPitch = pitch;
    }

    public void setPanoramaHeading(float heading) {
        mHeading = heading;
    }

    public float getPanoramaHeading() {
        return mHeading;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
        mImageDefinition = definition;
    }

    /** Keeps the id of the panorama to show. */
    public void setPanorama(String panoramaId) {
        mPanoramaId = panoramaId;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }
}
