package com.ixvera.popularitymap.beans.chat;

/**
 * What a chat notification shows and which chat it opens.
 */
public class MessageNotificationBean {
    private String messageId; // user id of a one-to-one chat, or the group id
    private String title;
    private String content;
    private int type; // 1 = one-to-one chat, 2 = group chat

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
