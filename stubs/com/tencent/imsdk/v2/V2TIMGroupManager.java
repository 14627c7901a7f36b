/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): group profiles and members, answered from the in-memory IMCloud. */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {

    V2TIMGroupManager() {
    }

    /** One result per group ID; a group that does not exist gets result code 10010. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            V2TIMManager.success(callback, IMCloud.getInstance().groupsInfo(user, groupIDList));
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    /**
     * The listed members of a group (all of them if the list is null). Fails with 10010 if there is no
     * such group and with 10007 if the logged-in user is not a member.
     */
    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            V2TIMManager.success(callback, IMCloud.getInstance().members(user, groupID, memberList));
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }
}
