package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK (not served here): receives the fixes of a LocationClient,
 * and diagnostics when no fix can be had.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Why locating failed; does nothing unless overridden. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
