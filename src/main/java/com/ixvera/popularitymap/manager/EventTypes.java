package com.ixvera.popularitymap.manager;

/**
 * Ids of EventBusBean events; posts and handlers refer to them by these names. Ranges
 * interleave: map codes sit at 200-201 and again at 225-232, around video and dynamics at 221-224.
 */
public class EventTypes {
    public static final int GOTO_ACCOUNT_LOGIN = 100;//主动跳转登录
    public static final int ABNORMAL_ACCOUNT_LOGIN_AGAIN = 101;//非正常被迫下线登录
    public static final int LOGIN_SUCCESS = 102;//登录成功
    public static final int WE_CHAT_LOGIN_SUCCESS = 103;//微信登录成功
    public static final int WE_CHAT_PAY_COMPLETE = 103;//微信支付成功
    public static final int NET_UPDATE_INFO = 111;//网络消息变化
    public static final int MAIN_UPDATE_INFO = 112;//更新数据
    public static final int ACTIVITY_BACK_MAIN = 120;//返回首页
    public static final int MAIN_BOTTOM_TAB_CHANGE = 121;//变更首页底部弹窗导航

    public static final int MESSAGE_READ = 130;//消息已读
    public static final int CHAT_GROUP_DETAIL = 132;//群详情页事件
    public static final int CHAT_GROUP_DELETE_CONVERSATION = 133;//群删除事件
    public static final int AIR_BEAN_UPDATE = 134;//气泡数改变
    public static final int VIP_CHANGE = 135;//VIP状态改变
    public static final int DYNAMICS_CHANGE = 136;//动态发布，修改，删除
    public static final int OTHER_USER_INFO_CHANGE = 137;//他人信息改变，关注或拉黑
    public static final int CHAT_FOLLOW_USER = 138;//关注或拉黑
    public static final int CHAT_PAGE_SCROLL = 140;//聊天主动页下滑
    public static final int CHAT_FOLLOW_STATUS_CHANGE = 141;//关注发送变化
    public static final int CHAT_CONVERSATION_CHANGE_GROUP = 142;//会话改变
    public static final int CHAT_CONVERSATION_CHANGE_C2C = 143;//会话改变


    /**
     * These two chat codes lie outside the 130-143 chat range. New codes must avoid them as well.
     */
    public static final int CHAT_GROUP_EXIT = 13333;//退出群聊天页有效
    public static final int CHAT_C2C_DELETE_CONVERSATION = 13331;//C2C删除事件

    public static final int VIDEO_UN_LIKED = 221;//取消点赞
    public static final int VIDEO_LIKED = 222;//点赞
    public static final int DYNAMICS_SAVE = 223;//创建保存动态
    public static final int DYNAMICS_DELETE = 224;//删除动态

    /**
     * Before adding a code in 200-232, check it against both the map and the video/dynamics
     * entries.
     */
    public static final int MAP_LOCATION_REFRESH = 200;//地图刷新定位位置
    public static final int MAP_LOCATION_PERMISSIONS = 201;//地图刷新权限位置
    public static final int MAP_GROUP_ADD_SUCCESS = 225;//地图群添加成功
    public static final int MAP_ADD_USER_SUCCESS = 226;//地图用户添加成功
    public static final int MAP_USER_SELECTED_SUCCESS = 228;
    public static final int MAP_USER_CLICK_UID = 229;//用户点击
    public static final int MAP_OTHER_USER_CLICK_UID = 230;
    public static final int MAP_OTHER_ADD_USER_SUCCESS = 231;
    public static final int MAP_OTHER_USER_SELECTED_SUCCESS = 232;
}
