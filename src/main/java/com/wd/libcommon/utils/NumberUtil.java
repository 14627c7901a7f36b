package com.wd.libcommon.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numbers as the screens show them: amounts of beans and money, distances and the map's scale.
 */
public class NumberUtil {
    /**
     * The length the map's scale bar stands for at each zoom level, from level 3 to 21.
     */
    private static final String[] MAP_SCALES = {
            "2000km", "1000km", "500km", "200km", "100km", "50km", "25km", "20km", "10km",
            "5km", "2km", "1km", "500m", "200m", "100m", "50m", "20m", "10m", "5m"
    };
    private static final int MIN_MAP_LEVEL = 3;

    /**
     * At most two decimals, rounded half up, without trailing zeros: 12.5 gives "12.5", 100.0
     * gives "100", 0.125 gives "0.13".
     */
    public static String getDoubleString(double value) {
        return format(value, 2);
    }

    /**
     * At most one decimal, rounded half up, without a trailing zero: 1.534 gives "1.5", 2.0
     * gives "2".
     */
    public static String getOneDoubleString(double value) {
        return format(value, 1);
    }

    /**
     * The scale bar text of a map zoom level, e.g. "1km" at level 14 and "50m" at level 18. Levels
     * outside 3 to 21 show the scale of the nearest end.
     */
    public static String formatMapScale(int mapLevel) {
        int index = Math.max(0, Math.min(MAP_SCALES.length - 1, mapLevel - MIN_MAP_LEVEL));
        return MAP_SCALES[index];
    }

    private static String format(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
