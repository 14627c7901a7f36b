/*
 * Tracks one photo's local path, its path after upload, its size and its original and compressed
 * flags, and is Serializable.
 */
package com.ixvera.popularitymap.beans.photo;

import java.io.Serializable;

public class UpdatePhotoInfo implements Serializable {

    public String localPath; // 本地地址
    public String photoPath; // 上传之后的地址
    public long photoSize; // 图片的大小
    public boolean isOld; // 是否是原图
    public boolean isCompress;// 是否压缩

    public UpdatePhotoInfo(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Leaves every field at its default: both paths null, size 0, both flags false.
     */
    public UpdatePhotoInfo() {

    }
}
