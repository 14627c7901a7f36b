package com.ixvera.popularitymap.beans.mine;

import android.graphics.Bitmap;

/**
 * What a share to WeChat carries: the texts, the link and a thumbnail (null for the app logo).
 */
public class ShareMsgBean {
    private String title;
    private String content;
    private String shareUrl;
    private Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
