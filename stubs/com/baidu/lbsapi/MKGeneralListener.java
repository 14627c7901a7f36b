package com.baidu.lbsapi;

/**
 * Stand-in for the Baidu panorama SDK (not served here): receives the outcome of BMapManager's key
 * check; 0 means the key was accepted.
 */
public interface MKGeneralListener {

    void onGetPermissionState(int state);
}
