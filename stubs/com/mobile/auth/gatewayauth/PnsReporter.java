package com.mobile.auth.gatewayauth;

/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, a vendor download not served here; a sign-in service): the service's logger. There is no service here to log.
 */
public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
