/*
 * Holds one set of temporary upload credentials together with the bucket they are for, as plain
 * mutable fields filled from a server reply. The key id, secret and security token work only as a
 * set, and region and bucketName tell an upload where to go. Nothing is checked or derived here,
 * so any field missing from the reply stays null.
 */
package com.ixvera.popularitymap.beans.login;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * Temporary OSS credentials and the bucket to upload into.
 */
public class OSSAutographBean extends BaseBean {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Temporary credentials from a token service are accepted only together with this token, so
     * the key id and secret alone are not enough to sign a request.
     */
    private String securityToken;
    private String region; // OSS endpoint
    private String bucketName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
