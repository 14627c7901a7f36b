/** Stand-in for TUIKit's TUIGroup (com.tencent.qcloud.tuikit.tuigroup, not served here): a group's profile and members, as the logged-in user sees them. */
package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupInfo implements Serializable {
    private String id;
    private String groupName;
    private String faceUrl;
    private String groupType;
    private boolean isOwner;
    private String notice;
    private int memberCount;
    private List<GroupMemberInfo> memberDetails = new ArrayList<>();
    private boolean topChat;
    private boolean messageReceiveOption;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The group's name, or its ID when it has none. */
    public String getChatName() {
        return groupName == null || groupName.isEmpty() ? id : groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /** "Public", "Private", "Work", "Meeting", "ChatRoom" or "Community". */
    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /** Whether the logged-in user owns the group. */
    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    /** Whether do-not-disturb is on for the group. */
    public boolean getMessageReceiveOption() {
        return messageReceiveOption;
    }

    public void setMessageReceiveOption(boolean messageReceiveOption) {
        this.messageReceiveOption = messageReceiveOption;
    }
}
