package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions (com.hjq:xxpermissions, not served here): hears the permissions of a
 * request that are granted (all tells whether every one is), and those that are denied (never
 * tells whether one of them can no longer be asked for).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
