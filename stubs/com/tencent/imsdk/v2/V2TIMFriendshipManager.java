/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the logged-in user's black list and profiles, kept by the in-memory IMCloud. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    /** Blocks the users: their one-to-one messages to the logged-in user fail with 20007 from then on. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList,
                                    V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    private void change(List<String> userIDList, boolean add,
                        V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            V2TIMManager.success(callback, IMCloud.getInstance().blackList(user, userIDList, add));
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    /** Whether each listed user is a friend of the logged-in user, in list order. */
    public void checkFriend(List<String> userIDList, V2TIMValueCallback<List<Boolean>> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            List<Boolean> result = new ArrayList<>();
            for (String userID : userIDList) {
                result.add(IMCloud.getInstance().isFriend(user, userID));
            }
            V2TIMManager.success(callback, result);
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserInfo>> callback) {
        try {
            V2TIMManager.getInstance().requireLogin();
            List<V2TIMUserInfo> result = new ArrayList<>();
            for (String userID : userIDList) {
                result.add(IMCloud.getInstance().profile(userID));
            }
            V2TIMManager.success(callback, result);
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }
}
