package com.baidu.mapapi.common;

/**
 * Stand-in for the Baidu Map SDK (not served here): thrown when the SDK is used against its rules,
 * such as initialising before the privacy agreement.
 */
public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
