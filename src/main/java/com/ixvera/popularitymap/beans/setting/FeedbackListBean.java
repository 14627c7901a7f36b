/*
 * Holds one feedback entry: avatar, text, time and type, a handled flag with the reply text, and
 * comma-joined image urls, all as Strings with plain getters and setters.
 */
package com.ixvera.popularitymap.beans.setting;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A feedback the user sent, with the reply.
 */
public class FeedbackListBean extends BaseBean {
    private String avatar;
    private String content;
    private String createTime;
    /**
     * A String code, not an int.
     */
    private String type;
    /**
     * A String, so check it with "1".equals(...), which also reads null as not handled.
     */
    private String handleFlag; // "1" = handled
    /**
     * Reply text; set independently of handleFlag, so a reader should not assume one implies the
     * other.
     */
    private String handleContent;
    private String image; // comma-separated image urls

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHandleFlag() {
        return handleFlag;
    }

    public void setHandleFlag(String handleFlag) {
        this.handleFlag = handleFlag;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public void setHandleContent(String handleContent) {
        this.handleContent = handleContent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
