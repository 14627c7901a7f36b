/*
 * Receives the debounced app-level foreground and background changes reported by
 * AppForegroundObserver.
 */
package com.ixvera.popularitymap.lifecycleObserver.interfaces;

public interface ForegroundListener {
    void onBecameForeground();

    void onBecameBackground();
}
