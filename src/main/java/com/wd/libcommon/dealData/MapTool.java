package com.wd.libcommon.dealData;

import java.util.Map;

/**
 * Map helpers for the map screen's marker tables.
 */
public class MapTool {

    /**
     * Drops the entry of this key; a missing key leaves the map unchanged.
     */
    public static void deleteData(Object key, Map<?, ?> map) {
        map.remove(key);
    }
}
