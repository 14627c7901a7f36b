package com.wd.libcommon.uiSetting;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.wd.libcommon.BaseApplication;

public class ScreenAdapterUtils {
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;
    private static final int designSize = 360;

    /**
     * Rescales the application and activity display metrics so that the screen width equals
     * {@code designSize} dp. The system densities are captured on the first call only.
     */
    public static void setCustomDensity(final Activity activity) {
        final DisplayMetrics appDisplayMetrics = BaseApplication.getMyAPP().getResources().getDisplayMetrics();
        // A zero density means the values were never captured, so only the first call captures
        // them; every call then sets the application's and this activity's metrics.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            BaseApplication.getMyAPP().registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    // This only records the new scaled density; it does not reapply the target
                    // values.
                    if (configuration != null && configuration.fontScale > 0) {
                        sNoncompatScaledDensity = BaseApplication.getMyAPP().getResources()
                                .getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // The width is always divided into 360 dp, e.g. 1080 px gives density 3.0 and
        // densityDpi 480.
        final float targetDensity = (float) appDisplayMetrics.widthPixels / designSize;
        // This keeps the user's font scale ratio, e.g. scaledDensity 3.3 over density 3.0
        // keeps text at 1.1 times the new density.
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        final int targetDensityDpi = (int) (160 * targetDensity);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
