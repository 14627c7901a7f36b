/**
 * Stand-in for the Tencent IM cloud behind the IM SDK (com.tencent.imsdk; neither is served here, and
 * the cloud cannot be had): the whole IM service, kept in memory in this process.
 *
 * Accounts are the user IDs that log in, are imported or are written to. Each account keeps its own
 * conversations (its copy of every message it sent or received, unread count), its pins, receive
 * options, black list and friends. Groups keep a profile and their members. The SDK classes of this
 * package are the one client of this process and act as whichever user is logged in there. The public
 * methods are what an app server does through the cloud's server API (import an account, create a
 * group, add a member, send a message as someone), and reset() starts everything afresh. Like the real
 * cloud, it can ask the app server before it delivers a one-to-one message a user sends (its
 * before-send callback, set once as the app server's configuration; reset() keeps it).
 */
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMCloud {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_INVALID_USER_ID = 7003;
    static final int ERR_USER_SIG_INVALID = 70003;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_ID_IN_USE = 10021;
    static final int ERR_IN_PEER_BLACKLIST = 20007;
    /** A message the app server's before-send callback refused. */
    static final int ERR_REFUSED_BY_APP_SERVER = 120001;

    private static final IMCloud INSTANCE = new IMCloud();

    /** The client of this process: the SDK, acting as its logged-in user. */
    interface Client {
        String loginUser();

        void onReceived(V2TIMMessage message);

        void onConversationChanged(V2TIMConversation conversation, long totalUnread);

        void onKickedOffline();

        void onUserSigExpired();

        void reset();
    }

    /** A refusal of the cloud, with its error code. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static final class Account {
        final String userID;
        String nickName;
        String faceUrl;
        final Set<String> blackList = new LinkedHashSet<>();
        final Set<String> friends = new LinkedHashSet<>();
        final Map<String, Conv> conversations = new LinkedHashMap<>();
        final Set<String> pinned = new HashSet<>();
        final Map<String, Integer> recvOpts = new HashMap<>();

        Account(String userID) {
            this.userID = userID;
        }
    }

    private static final class Conv {
        final String id;
        final String peer;
        final boolean group;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        long order;

        Conv(String id, String peer, boolean group) {
            this.id = id;
            this.peer = peer;
            this.group = group;
        }
    }

    private static final class Member {
        final String userID;
        final int role;
        final long joinTime;

        Member(String userID, int role, long joinTime) {
            this.userID = userID;
            this.role = role;
            this.joinTime = joinTime;
        }
    }

    private static final class Group {
        final String id;
        final String type;
        String name;
        String faceUrl;
        String notification;
        String owner;
        final Map<String, Member> members = new LinkedHashMap<>();

        Group(String id, String type) {
            this.id = id;
            this.type = type;
        }
    }

    /** The app server's answer before a user's one-to-one message is delivered. */
    public interface BeforeSendC2C {
        /** Null delivers the message; a text refuses it, and the sender is shown that text. */
        String check(String fromUserID, String toUserID, V2TIMMessage message);
    }

    private volatile BeforeSendC2C mBeforeSendC2C;
    private final Map<String, Account> mAccounts = new HashMap<>();
    private final Map<String, Group> mGroups = new LinkedHashMap<>();
    private Client mClient;
    private long mSeq;

    private IMCloud() {
    }

    public static IMCloud getInstance() {
        return INSTANCE;
    }

    synchronized void attach(Client client) {
        mClient = client;
    }

    /**
     * Sets the callback asked before each one-to-one message a user sends from a client (not those
     * sent through this server API) is delivered.
     */
    public void setBeforeSendC2C(BeforeSendC2C callback) {
        mBeforeSendC2C = callback;
    }

    // ---- server API ----

    /** Creates the account if needed and sets its nickname and face URL. */
    public synchronized void importAccount(String userID, String nickName, String faceUrl) {
        Account account = account(userID);
        account.nickName = nickName;
        account.faceUrl = faceUrl;
    }

    /**
     * Creates a group ("Public", "Private", "Work", "Meeting", "ChatRoom", "Community") with its owner
     * as first member; false if the ID is in use.
     */
    public synchronized boolean createGroup(String groupID, String groupType, String groupName, String ownerUserID) {
        try {
            newGroup(groupID, groupType, groupName, ownerUserID);
            return true;
        } catch (Failure f) {
            return false;
        }
    }

    /** Adds a member; false if there is no such group or the user is a member already. */
    public synchronized boolean addGroupMember(String groupID, String userID) {
        try {
            join(userID, groupID);
            return true;
        } catch (Failure f) {
            return false;
        }
    }

    /** Removes a member; false if there is no such group or the user is not a member. */
    public synchronized boolean deleteGroupMember(String groupID, String userID) {
        try {
            quit(userID, groupID);
            return true;
        } catch (Failure f) {
            return false;
        }
    }

    /** Dismisses a group; its members keep their conversations. False if there is no such group. */
    public synchronized boolean dismissGroup(String groupID) {
        return mGroups.remove(groupID) != null;
    }

    /** Makes two users friends of each other. */
    public synchronized void addFriend(String userID, String otherUserID) {
        account(userID).friends.add(otherUserID);
        account(otherUserID).friends.add(userID);
    }

    /** Puts userID on owner's black list (owner then refuses userID's messages), or takes it off. */
    public synchronized void setBlocked(String owner, String userID, boolean blocked) {
        try {
            blackList(owner, Collections.singletonList(userID), blocked);
        } catch (Failure f) {
            throw new IllegalArgumentException(f.getMessage());
        }
    }

    /** Sends a one-to-one message as fromUserID; 0, or the error code. */
    public int sendC2CMessage(String fromUserID, String toUserID, V2TIMMessage message) {
        return sendAs(fromUserID, message, toUserID, null, true);
    }

    /**
     * Sends a one-to-one message as fromUserID that only the receiver's conversation keeps (the
     * sender's is not synced); 0, or the error code.
     */
    public int sendC2CMessageToReceiver(String fromUserID, String toUserID, V2TIMMessage message) {
        return sendAs(fromUserID, message, toUserID, null, false);
    }

    /** Sends a group message as fromUserID; 0, or the error code. */
    public int sendGroupMessage(String fromUserID, String groupID, V2TIMMessage message) {
        return sendAs(fromUserID, message, null, groupID, true);
    }

    private int sendAs(String from, V2TIMMessage message, String receiver, String groupID, boolean toSender) {
        try {
            deliver(from, message, receiver, groupID, null, toSender);
            return 0;
        } catch (Failure f) {
            return f.code;
        }
    }

    /** Ends the session of userID on this client, as a log-in elsewhere does. */
    public synchronized void kickOffline(String userID) {
        if (mClient != null && userID != null && userID.equals(mClient.loginUser())) {
            mClient.onKickedOffline();
        }
    }

    /** Ends the session of userID on this client because its UserSig expired. */
    public synchronized void expireUserSig(String userID) {
        if (mClient != null && userID != null && userID.equals(mClient.loginUser())) {
            mClient.onUserSigExpired();
        }
    }

    /** Forgets every account, group and message, and logs the client out, dropping its listeners. */
    public synchronized void reset() {
        mAccounts.clear();
        mGroups.clear();
        mSeq = 0;
        if (mClient != null) {
            mClient.reset();
        }
    }

    // ---- what the client asks ----

    synchronized void login(String userID, String userSig) throws Failure {
        checkUserID(userID);
        if (userSig == null || userSig.isEmpty()) {
            throw new Failure(ERR_USER_SIG_INVALID, "UserSig is empty");
        }
        account(userID);
    }

    /** A message the client sends; a one-to-one message is first put to the app server's callback. */
    V2TIMMessage send(String from, V2TIMMessage message, String receiver, String groupID) throws Failure {
        // Asked outside this cloud's lock: the app server takes its own, and calls this cloud under it.
        BeforeSendC2C callback = mBeforeSendC2C;
        String refusal = null;
        if (callback != null && message != null && receiver != null && !receiver.isEmpty()
                && (groupID == null || groupID.isEmpty())) {
            refusal = callback.check(from, receiver, message);
        }
        return deliver(from, message, receiver, groupID, refusal, true);
    }

    private synchronized V2TIMMessage deliver(String from, V2TIMMessage message, String receiver, String groupID,
                                              String refusal, boolean toSender) throws Failure {
        checkUserID(from);
        boolean toGroup = groupID != null && !groupID.isEmpty();
        boolean toUser = receiver != null && !receiver.isEmpty();
        if (message == null || toGroup == toUser) {
            throw new Failure(ERR_INVALID_PARAMETERS, "a message needs either a receiver or a group");
        }
        Account sender = account(from);
        message.msgID = "msg-" + (++mSeq);
        message.timestamp = System.currentTimeMillis() / 1000;
        message.sender = from;
        message.nickName = sender.nickName;
        message.faceUrl = sender.faceUrl;
        if (toUser) {
            checkUserID(receiver);
            Account peer = account(receiver);
            message.userID = receiver;
            message.groupID = null;
            boolean refused = refusal != null || peer.blackList.contains(from);
            message.status = refused ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL : V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (toSender) {
                append(sender, conv(sender, "c2c_" + receiver, receiver, false), message);
            }
            if (refusal != null) {
                throw new Failure(ERR_REFUSED_BY_APP_SERVER, refusal);
            }
            if (refused) {
                throw new Failure(ERR_IN_PEER_BLACKLIST, "the receiver has blocked the sender");
            }
            if (peer != sender) {
                append(peer, conv(peer, "c2c_" + from, from, false), message);
            }
        } else {
            Group group = group(groupID);
            if (!group.members.containsKey(from)) {
                throw new Failure(ERR_NO_PERMISSION, "the sender is not a member of group " + groupID);
            }
            message.groupID = groupID;
            message.userID = null;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            for (String memberID : group.members.keySet()) {
                Account member = account(memberID);
                append(member, conv(member, "group_" + groupID, groupID, true), message);
            }
        }
        return message;
    }

    private void append(Account owner, Conv conv, V2TIMMessage message) {
        conv.messages.add(message);
        conv.order = ++mSeq;
        boolean received = !owner.userID.equals(message.sender);
        if (received) {
            conv.unread++;
        }
        if (mClient != null && owner.userID.equals(mClient.loginUser())) {
            if (received) {
                mClient.onReceived(message);
            }
            changed(owner, conv);
        }
    }

    private void changed(Account owner, Conv conv) {
        if (mClient != null && owner.userID.equals(mClient.loginUser())) {
            mClient.onConversationChanged(snapshot(owner, conv), totalUnread(owner.userID));
        }
    }

    /** Messages of a conversation, newest first, older than lastMsg if it is given. */
    synchronized List<V2TIMMessage> history(String owner, String conversationID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        Conv conv = account(owner).conversations.get(conversationID);
        if (conv == null) {
            return result;
        }
        int end = conv.messages.size();
        if (lastMsg != null) {
            for (int i = 0; i < conv.messages.size(); i++) {
                if (conv.messages.get(i).msgID != null && conv.messages.get(i).msgID.equals(lastMsg.msgID)) {
                    end = i;
                    break;
                }
            }
        }
        for (int i = end - 1; i >= 0 && (count <= 0 || result.size() < count); i--) {
            result.add(conv.messages.get(i));
        }
        return result;
    }

    /** Removes messages from the owner's conversations only. */
    synchronized void deleteMessages(String owner, List<V2TIMMessage> messages) {
        Account account = account(owner);
        Set<String> ids = new HashSet<>();
        for (V2TIMMessage message : messages) {
            if (message != null && message.msgID != null) {
                ids.add(message.msgID);
            }
        }
        for (Conv conv : account.conversations.values()) {
            boolean removed = false;
            for (int i = conv.messages.size() - 1; i >= 0; i--) {
                if (ids.contains(conv.messages.get(i).msgID)) {
                    conv.messages.remove(i);
                    removed = true;
                }
            }
            if (removed) {
                changed(account, conv);
            }
        }
    }

    synchronized void markRead(String owner, String conversationID) {
        Account account = account(owner);
        Conv conv = account.conversations.get(conversationID);
        if (conv != null && conv.unread != 0) {
            conv.unread = 0;
            changed(account, conv);
        }
    }

    /** The owner's conversations, pinned ones first, then the latest first. */
    synchronized List<V2TIMConversation> conversations(String owner) {
        Account account = account(owner);
        List<Conv> convs = new ArrayList<>(account.conversations.values());
        Collections.sort(convs, (a, b) -> {
            boolean pa = account.pinned.contains(a.id);
            boolean pb = account.pinned.contains(b.id);
            if (pa != pb) {
                return pa ? -1 : 1;
            }
            return Long.compare(b.order, a.order);
        });
        List<V2TIMConversation> result = new ArrayList<>();
        for (Conv conv : convs) {
            result.add(snapshot(account, conv));
        }
        return result;
    }

    synchronized V2TIMConversation conversation(String owner, String conversationID) throws Failure {
        Account account = account(owner);
        Conv conv = account.conversations.get(conversationID);
        if (conv == null) {
            conv = parseConversationID(conversationID);
        }
        return snapshot(account, conv);
    }

    synchronized void deleteConversation(String owner, String conversationID) throws Failure {
        parseConversationID(conversationID);
        Account account = account(owner);
        account.conversations.remove(conversationID);
        account.pinned.remove(conversationID);
        if (mClient != null && owner.equals(mClient.loginUser())) {
            mClient.onConversationChanged(null, totalUnread(owner));
        }
    }

    synchronized void pin(String owner, String conversationID, boolean pinned) throws Failure {
        parseConversationID(conversationID);
        Account account = account(owner);
        if (pinned) {
            account.pinned.add(conversationID);
        } else {
            account.pinned.remove(conversationID);
        }
        Conv conv = account.conversations.get(conversationID);
        if (conv != null) {
            changed(account, conv);
        }
    }

    synchronized void setRecvOpt(String owner, String conversationID, int opt) throws Failure {
        Conv target = parseConversationID(conversationID);
        if (target.group) {
            group(target.peer);
        }
        if (opt < V2TIMMessage.V2TIM_RECEIVE_MESSAGE || opt > V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE) {
            throw new Failure(ERR_INVALID_PARAMETERS, "unknown receive option " + opt);
        }
        account(owner).recvOpts.put(conversationID, opt);
    }

    synchronized long totalUnread(String owner) {
        long total = 0;
        for (Conv conv : account(owner).conversations.values()) {
            total += conv.unread;
        }
        return total;
    }

    synchronized List<V2TIMFriendOperationResult> blackList(String owner, List<String> userIDs, boolean add)
            throws Failure {
        if (userIDs == null || userIDs.isEmpty()) {
            throw new Failure(ERR_INVALID_PARAMETERS, "no user IDs");
        }
        Account account = account(owner);
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String userID : userIDs) {
            V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
            result.userID = userID;
            if (userID == null || userID.isEmpty() || userID.equals(owner)) {
                result.resultCode = ERR_INVALID_PARAMETERS;
                result.resultInfo = "invalid user ID";
            } else if (add) {
                account.blackList.add(userID);
            } else {
                account.blackList.remove(userID);
            }
            results.add(result);
        }
        return results;
    }

    synchronized boolean isFriend(String owner, String userID) {
        return account(owner).friends.contains(userID);
    }

    synchronized V2TIMUserInfo profile(String userID) throws Failure {
        checkUserID(userID);
        Account account = account(userID);
        V2TIMUserInfo info = new V2TIMUserInfo();
        info.userID = account.userID;
        info.nickName = account.nickName;
        info.faceUrl = account.faceUrl;
        return info;
    }

    synchronized int recvOpt(String owner, String conversationID) {
        Integer opt = account(owner).recvOpts.get(conversationID);
        return opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
    }

    synchronized String newGroup(String groupID, String groupType, String groupName, String ownerUserID)
            throws Failure {
        if (groupType == null || groupType.isEmpty()) {
            throw new Failure(ERR_INVALID_PARAMETERS, "group type is empty");
        }
        if (groupID == null || groupID.isEmpty()) {
            groupID = "@TGS#" + (++mSeq);
        }
        if (mGroups.containsKey(groupID)) {
            throw new Failure(ERR_GROUP_ID_IN_USE, "group ID " + groupID + " is in use");
        }
        Group group = new Group(groupID, groupType);
        group.name = groupName;
        group.owner = ownerUserID;
        mGroups.put(groupID, group);
        if (ownerUserID != null && !ownerUserID.isEmpty()) {
            addMember(group, ownerUserID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
        }
        return groupID;
    }

    synchronized void join(String userID, String groupID) throws Failure {
        checkUserID(userID);
        Group group = group(groupID);
        if (group.members.containsKey(userID)) {
            throw new Failure(ERR_ALREADY_MEMBER, userID + " is a member of " + groupID + " already");
        }
        addMember(group, userID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
    }

    private void addMember(Group group, String userID, int role) {
        group.members.put(userID, new Member(userID, role, System.currentTimeMillis() / 1000));
        Account account = account(userID);
        Conv conv = conv(account, "group_" + group.id, group.id, true);
        conv.order = ++mSeq;
        changed(account, conv);
    }

    synchronized void quit(String userID, String groupID) throws Failure {
        Group group = group(groupID);
        if (group.members.remove(userID) == null) {
            throw new Failure(ERR_NO_PERMISSION, userID + " is not a member of " + groupID);
        }
    }

    synchronized List<V2TIMGroupInfoResult> groupsInfo(String owner, List<String> groupIDs) throws Failure {
        if (groupIDs == null || groupIDs.isEmpty()) {
            throw new Failure(ERR_INVALID_PARAMETERS, "no group IDs");
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String groupID : groupIDs) {
            V2TIMGroupInfoResult result = new V2TIMGroupInfoResult();
            try {
                result.groupInfo = groupInfo(owner, groupID);
            } catch (Failure f) {
                result.resultCode = f.code;
                result.resultMessage = f.getMessage();
                result.groupInfo = new V2TIMGroupInfo();
                result.groupInfo.groupID = groupID;
            }
            results.add(result);
        }
        return results;
    }

    synchronized V2TIMGroupInfo groupInfo(String owner, String groupID) throws Failure {
        Group group = group(groupID);
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = group.id;
        info.groupType = group.type;
        info.groupName = group.name;
        info.faceUrl = group.faceUrl;
        info.notification = group.notification;
        info.owner = group.owner;
        info.memberCount = group.members.size();
        info.recvOpt = recvOpt(owner, "group_" + groupID);
        return info;
    }

    /** Members of a group, all of them when userIDs is null; only members may ask. */
    synchronized List<V2TIMGroupMemberFullInfo> members(String owner, String groupID, List<String> userIDs)
            throws Failure {
        Group group = group(groupID);
        if (!group.members.containsKey(owner)) {
            throw new Failure(ERR_NO_PERMISSION, owner + " is not a member of " + groupID);
        }
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        for (Member member : group.members.values()) {
            if (userIDs != null && !userIDs.contains(member.userID)) {
                continue;
            }
            Account account = account(member.userID);
            V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
            info.userID = member.userID;
            info.nickName = account.nickName;
            info.faceUrl = account.faceUrl;
            info.role = member.role;
            info.joinTime = member.joinTime;
            result.add(info);
        }
        return result;
    }

    synchronized Object experimentalAPI(String api, Object param) throws Failure {
        if ("isCommercialAbilityEnabled".equals(api) && param instanceof Number) {
            // This cloud sells no commercial ability, so none is enabled.
            return 0;
        }
        throw new Failure(ERR_INVALID_PARAMETERS, "unsupported experimental API " + api);
    }

    // ---- helpers ----

    private Account account(String userID) {
        Account account = mAccounts.get(userID);
        if (account == null) {
            account = new Account(userID);
            mAccounts.put(userID, account);
        }
        return account;
    }

    private Group group(String groupID) throws Failure {
        Group group = groupID == null ? null : mGroups.get(groupID);
        if (group == null) {
            throw new Failure(ERR_GROUP_NOT_FOUND, "group " + groupID + " does not exist");
        }
        return group;
    }

    private Conv conv(Account owner, String id, String peer, boolean group) {
        Conv conv = owner.conversations.get(id);
        if (conv == null) {
            conv = new Conv(id, peer, group);
            owner.conversations.put(id, conv);
        }
        return conv;
    }

    private static Conv parseConversationID(String conversationID) throws Failure {
        if (conversationID != null && conversationID.startsWith("c2c_") && conversationID.length() > 4) {
            return new Conv(conversationID, conversationID.substring(4), false);
        }
        if (conversationID != null && conversationID.startsWith("group_") && conversationID.length() > 6) {
            return new Conv(conversationID, conversationID.substring(6), true);
        }
        throw new Failure(ERR_INVALID_PARAMETERS, "invalid conversation ID " + conversationID);
    }

    private static void checkUserID(String userID) throws Failure {
        if (userID == null || userID.isEmpty() || userID.getBytes(StandardCharsets.UTF_8).length > 32) {
            throw new Failure(ERR_INVALID_USER_ID, "invalid user ID " + userID);
        }
        for (int i = 0; i < userID.length(); i++) {
            char c = userID.charAt(i);
            if (c < 0x20 || c > 0x7e) {
                throw new Failure(ERR_INVALID_USER_ID, "invalid user ID " + userID);
            }
        }
    }

    private V2TIMConversation snapshot(Account owner, Conv conv) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conv.id;
        c.type = conv.group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        if (conv.group) {
            c.groupID = conv.peer;
            Group group = mGroups.get(conv.peer);
            c.groupType = group == null ? null : group.type;
            c.showName = group == null || group.name == null ? conv.peer : group.name;
            c.faceUrl = group == null ? null : group.faceUrl;
        } else {
            c.userID = conv.peer;
            Account peer = mAccounts.get(conv.peer);
            c.showName = peer == null || peer.nickName == null ? conv.peer : peer.nickName;
            c.faceUrl = peer == null ? null : peer.faceUrl;
        }
        c.lastMessage = conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
        c.unreadCount = conv.unread;
        c.pinned = owner.pinned.contains(conv.id);
        Integer opt = owner.recvOpts.get(conv.id);
        c.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        return c;
    }
}
