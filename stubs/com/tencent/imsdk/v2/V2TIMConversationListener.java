/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): told when a conversation of the logged-in user is new or changed. */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
