/*
 * Holds the server addresses and every REST endpoint URL as public static strings, all built once
 * when the class is first loaded. HOST and OSS_HOST are read from the system properties
 * netapi.host and netapi.oss, falling back to built-in defaults. BASE joins the http scheme to
 * HOST, and each endpoint adds an /api/v1 path to BASE, while media URLs build on OSS_HOST
 * instead. The fields are plain strings computed in declaration order, so a later assignment to
 * HOST or OSS_HOST does not change BASE or any URL already derived from them. Any property
 * override must therefore be set before the class loads.
 */
package com.ixvera.popularitymap.manager;

public class NetApi {

    // A setting (system property "netapi.host") points the app at another server, e.g. the replacement.
    public static String HOST = System.getProperty("netapi.host", "app.server.example/wu-app");
    /**
     * HTTP and HTTPS are declared above OSS_HOST and BASE because Java rejects a static
     * initializer that reads a later-declared field by its simple name, so moving them below would
     * stop compilation.
     */
    public static String HTTP = "http://";
    public static String HTTPS = "https://";
    // Where uploaded media is served from; a setting (system property "netapi.oss") points it elsewhere.
    public static String OSS_HOST = System.getProperty("netapi.oss", HTTPS + "media-bucket.storage.example");
    public static String BASE = HTTP + HOST;
    public static String GLIDE_BASE = BASE + "/document/image/";

    /**
     * Unlike GLIDE_BASE, FILE_BASE has no trailing slash, so whatever is appended must bring its
     * own "/" or "?" separator.
     */
    public static String FILE_BASE = BASE + "/document/download";


    public static String AGREEMENT = BASE + "/api/v1/config/getAgreement";//平台协议查询
    public static String ONE_CLICK_LOGIN = BASE + "/api/v1/user/mobileOneLogin";//一键登录

    public static String CODE = BASE + "/api/v1/sms/aliSend";
    public static String REGISTER = BASE + "/api/v1/user/register";//注册
    public static String LOGIN_BY_YAN = BASE + "/api/v1/user/sms/loginForCaptcha";////验证码登陆
    public static String LOGIN_BY_PWD = BASE + "/api/v1/user/login";//密码登录
    public static String FORGET_PASSWORD = BASE + "/api/v1/user/sms/forgetPwd";//忘记密码
    public static String QUERY_OSS_AUTOGRAPH = BASE + "/api/v1/oss/queryOssAutograph";//获取oss签名url
    public static String SAVE_USER_INFO = BASE + "/api/v1/user/saveUserInfo";//完善资料
    public static String GET_USER_INFO = BASE + "/api/v1/user/userInfo";//获取用户资料
    public static String GET_JPUSH_BIND = BASE + "/api/v1/user/jpush/bind";//绑定极光推送id
    public static String VERSION_QUERYLASTVERSION = BASE + "/api/v1/app/version/queryLastVersion";//获取最新版本号
    public static String GET_OTHER_USER_INFO = BASE + "/api/v1/user/heInfo";//获取他人用户资料
    public static String GET_USER_EDIT = BASE + "/api/v1/user/edit";//修改用户资料

    public static String DICTIONARY_LIST_TYPE = BASE + "/api/v1/dictionary/listByType";//根据类型获取字典列表
    public static String DICTIONARY_RANDOM_TYPE = BASE + "/api/v1/dictionary/randomByType";//根据类型随机从字典中返回几条数据

    public static String DICTIONARY_DYNAMIC_USERLIST= BASE + "/api/v1/userDynamic/userList"; //他人的-动态

    public static String FUSION_AUTH_TOKEN = BASE + "/api/v1/ali/auth/getFusionAuthToken";//获取融合认证的TOKEN

    /**
     * MOBILE_THIRD_LOGIN carries the same one-click comment as ONE_CLICK_LOGIN but resolves to a
     * different path, mobileThirdLogin rather than mobileOneLogin, so pick by path, not by
     * comment.
     */
    public static String MOBILE_THIRD_LOGIN = BASE + "/api/v1/user/mobileThirdLogin";//一键登录

    /**
     * 一键登录注册，第一次登录时，需要将openId与手机号绑定,绑定短信密码不需要用户输入，发送后自动验证
     */
    public static String MOBILE_SMS_BINDOPENID = BASE + "/api/v1/user/sms/bindOpenId";

    /**
     * 阿里云验证token
     */
    public static String MOBILE_AUTH_GETMOBILE = BASE + "/api/v1/ali/auth/getMobile";
    /**
     * VERIFY_FUSION_AUTH_TOKEN sits under the same /ali/auth prefix as FUSION_AUTH_TOKEN and
     * MOBILE_AUTH_GETMOBILE. It is reached on BASE, so the call goes through this app's own server
     * rather than directly to the auth service.
     */
    public static String VERIFY_FUSION_AUTH_TOKEN = BASE + "/api/v1/ali/auth/verifyWithFusionAuthToken" ; //自己后台验证手机号

    //阿里云oss视频封面
    public static String OSS_VIDEO_COVER = OSS_HOST + "/%s?x-oss-process=video/snapshot,t_1000,f_jpg,w_800,h_600,m_fast";


    public static String QUERY_REPORT_REASO = BASE + "/api/v1/report/queryReportReason";//查询举报内容


    public static String QUERY_REPORT_REPORT = BASE + "/api/v1/report/report";//提交举报


    //地图
    //获取用户实时坐标
    public static String INDEX_MAP_POINT = BASE + "/api/v1/index/map/points";
    public static String NOTIFY_CONFIG = BASE + "/api/v1/user/notify/config";/* 查询流量消息免打扰状态 */
    public static String NOTIFY_CONFIG_SWITCH = BASE + "/api/v1/user/notify/config/switch";  /*折叠消息免打扰开关 */
    public static String GROUP_RECOMMEND_READCOUNT= BASE + "/api/v1/group/recommend/readCount"; /* 一键已读流量消息接口 */

    /**
     * UNSUBSCRIBE starts an account cancellation request; its progress is read back through
     * GET_CANCEL_APPLY_STATUS at the end of this class, which shares the /user prefix.
     */
    public static String UNSUBSCRIBE = BASE + "/api/v1/user/cancelApply"; //授权注销
    public static String USER_JPUSH_UNTIE = BASE + "/api/v1/user/jpush/untie"; //授权解绑

    public static String CHECK_CODE = BASE + "/api/v1/sms/checkSend"; //短信验证码校验
    public static String CHANGE_PHONE = BASE + "/api/v1/user/sms/changeMobile"; //修改手机号
    /**
     * CHANGE_PWD_OLD is the plain /user/changePwd path, while CHANGE_PWD_PHONE goes under
     * /user/sms, next to CHANGE_PHONE and FORGET_PASSWORD, the other SMS-backed account changes.
     */
    public static String CHANGE_PWD_OLD = BASE + "/api/v1/user/changePwd";
    public static String CHANGE_PWD_PHONE = BASE + "/api/v1/user/sms/changePwd/byPhone";

    public static String QUERY_FEEDBACK_TYPE = BASE + "/api/v1/feedback/queryFeedbackType";//查询问题反馈类型
    public static String ADD_FEEDBACK = BASE + "/api/v1/feedback/addFeedback";//添加反馈
    public static String FEEDBACK_LIST = BASE + "/api/v1/feedback/queryFeedbackList";//获取问题反馈记录

    public static String USER_VERIFIED_CHECK= BASE + "/api/v1/user/verified/check";//是否认证

    public static String HELP_LIST= BASE + "/api/v1/help/list";//帮助列表

    /**
     * The map endpoints are split across prefixes. Position changes go to /user/position, both
     * here and in MAP_SWITCH_POSITION_SHOW. Map listings and clicks use /index/map, and group
     * actions from the map use /group, so a base-path change on the server touches several groups
     * of fields.
     */
    public static String MAP_POSITION_UPDATE= BASE + "/api/v1/user/position/update";//地图
    public static String MAP_USER_CLICK= BASE + "/api/v1/index/map/user/userClick";//地图
    public static String MAP_USER_PAGE= BASE + "/api/v1/index/map/user/page";//地图
    public static String MAP_GROUP_CLICK= BASE + "/api/v1/index/map/group/groupClick";
    public static String MAP_GROUP_USER_PAGE= BASE + "/api/v1/index/map/group/groupUserPage";//群成员

    public static String MAP_GROUP_BEFORE_CHECK= BASE + "/api/v1/group/class/beforeAddCheck";//群聊操作前置校验
    public static String MAP_GROUP_ADD= BASE + "/api/v1/group/add";//添加群聊
    public static String MAP_GROUP_SEARCH= BASE + "/api/v1/group/search";//搜索群聊
    public static String MAP_SWITCH_POSITION_SHOW= BASE + "/api/v1/user/position/switchPositionShow";//用户切换自己是否展示位置信息

    public static String VIP_SWITCH_RIGHT= BASE + "/api/v1/user/vip/switchRight";//vip权益开关
    public static String USER_STATUS_TAG= BASE + "/api/v1/userStatusTagSave/selectList";//标签选择列表
    public static String USER_SAVE_TAG= BASE + "/api/v1/userStatusTagSave/save";//保存标签


    public static String OSS_BASE = OSS_HOST + "/";


    //认证
    public static String VERIFIED_QUERYSTATUS = BASE + "/api/v1/user/verified/queryStatus"; /*查询认证状态 */
    public static String VERIFIED_APPLY = BASE + "/api/v1/user/verified/apply"; /*提交认证 */

    //动态

    public static String USER_DYNAMIC_LIST = BASE + "/api/v1/userDynamic/list";/*查询动态列表 */
    /**
     * QUERY_BLACK_LIST is listed among the dynamic endpoints but uses the /blackList path, the
     * same one as USE_BLACKLIST_ADD and USE_BLACKLIST_DELETE further down.
     */
    public static String QUERY_BLACK_LIST = BASE + "/api/v1/blackList/queryBlackList";/*黑名单查询列表 */
    public static String USER_DYNAMIC_APPROVE = BASE + "/api/v1/userDynamic/approveDynamic";/*审核动态 */
    public static String DYNAMIC_ADDRESS_COUNT = BASE + "/api/v1/userDynamic/getAddressCount";/*获取地点的动态数量 */

    public static String USERFOLLOW_LIST = BASE + "/api/v1/userFollow/list";/*关注动态列表 */
    public static String USERFOLLOW_TOO = BASE + "/api/v1/userFollow/isTooFollow";/*关注 相互关注添加 */
    public static String USERFOLLOW_CANCEL = BASE + "/api/v1/userFollow/deleteFollow";/*取消相互关注 */

    public static String USE_BLACKLIST_ADD = BASE + "/api/v1/blackList/add";/* 移入黑名单 */
    public static String USE_BLACKLIST_DELETE = BASE + "/api/v1/blackList/delete";/* 移出黑名单 */

    public static String USER_DYNAMIC_ADD= BASE + "/api/v1/userDynamic/add"; /* 添加动态 */

    public static String DYNAMIC_QUERY_DETAIL= BASE + "/api/v1/userDynamic/queryById"; /* 获取动态详情-根据id */
    public static String DYNAMIC_COMMENT_LIST= BASE + "/api/v1/userDynamicComment/list"; /* 动态评论列表 */
    public static String DYNAMIC_COMMENT_DELETED= BASE + "/api/v1/userDynamic/delete"; /* 删除我的动态 */
    public static String DYNAMIC_DYNAMIC_EDIT= BASE + "/api/v1/userDynamic/edit"; /* 编辑动态 */

    public static String DYNAMIC_DYNAMIC_GIFT_LIST= BASE + "/api/v1/userDynamicGift/list"; /*  动态礼物列表 */

    public static String DYNAMIC_DYNAMICCOMMENT_ADD= BASE + "/api/v1/userDynamicComment/add"; /* 评论动态 */

    public static String DYNAMIC_PING_LIKE= BASE + "/api/v1/userDynamicComment/like"; /* 评论点赞 */
    public static String DYNAMIC_DYNAMIC_LIKE= BASE + "/api/v1/userDynamic/like"; /* 动态点赞 */

    public static String DYNAMIC_DYNAMIC_NO_LIKE= BASE + "/api/v1/userDynamic/noLike"; /* 动态取消点赞 */
    public static String DYNAMIC_PING_LIKE_NO= BASE + "/api/v1/userDynamicComment/noLike"; /* 评论取消点赞 */

    public static String GIFT_GASLEGUMES_LIST= BASE + "/api/v1/giftGasLegumes/list"; /* 礼物 获取卡路里类型礼物列表 */

    public static String USER_DYNAMICGIFT_ADD= BASE + "/api/v1/userDynamicGift/add"; /* 动态 赠送礼物 */

    /**
     * USER_FOLLOW resolves to the same URL as USERFOLLOW_TOO, and USER_FOLLOW_DELETE to the same
     * URL as USERFOLLOW_CANCEL. Editing one path without its twin makes the two follow actions
     * reach different server routes.
     */
    public static String USER_FOLLOW= BASE + "/api/v1/userFollow/isTooFollow"; /* 动态列表关注 */

    public static String USER_FOLLOW_DELETE= BASE + "/api/v1/userFollow/deleteFollow"; /* 动态列表取消关注 */

    /**
     * USER_GIFT_SEND and USER_DYNAMICGIFT_ADD both sit under /userDynamicGift but end in different
     * segments, send and add, so they are separate routes despite the similar comments.
     */
    public static String USER_GIFT_SEND= BASE + "/api/v1/userDynamicGift/send"; /* 赠送礼物 */

    public static String IM_CTOSSENDMSG_CALLBACK= BASE + "/api/v1/userIm/ctosSendMsgCallBack"; /* 客户端收到单聊调用for 卡路里处理 */

    public static String IM_JUDGECITY_CHARGE= BASE + "/api/v1/userIm/judgeCityCharge"; /* 校验用户同城是否收费校验方式 */

    public static String IM_USERFOLLOW_SETREMARK= BASE + "/api/v1/userFollow/setRemark"; /* 设置用户备注 */


    /*  拉新 */
    public static String INVITE_DYNAMIC_URL= BASE + "/api/v1/invite/dynamicUrl"; /* 分享 */

    /**
     * The invite endpoints all share the /invite prefix, including MESSAGE_SCAN_INVITECODE further
     * down, which looks up shared content by invite code.
     */
    public static String INVITE_USER_QRCODE= BASE + "/api/v1/invite/getShare"; /* 用户二维码 */

    public static String INVITE_INVITE_COUNT= BASE + "/api/v1/invite/inviteCount"; /* 邀请下级数量查询 */

    public static String INVITE_PAGE_LIST= BASE + "/api/v1/invite/invitePageList"; /* 分页查询邀请列表 */

    public static String INVITE_INVITEURL= BASE + "/api/v1/invite/inviteUrl"; /* 获取邀请链接 */


    /* 空气豆 */
    public static String AIR_BEAN_ACCOUNT_INDEX= BASE + "/api/v1/account/index"; /* 获取空气豆 */

    public static String AIR_BEAN_ACCOUNT_LIST= BASE + "/api/v1/accountBill/list"; /* 空气豆列表 */

    public static String AIR_BEAN_ACCOUNT_BIND= BASE + "/api/v1/account/bindReceivablesInfoSms"; /* 绑定UERN 以及发送短信码 */

    /**
     * WITHDRAW_APPLY_BEFORE extends the WITHDRAW_APPLY path by a /before segment, so changing the
     * apply path on the server means updating both strings.
     */
    public static String WITHDRAW_APPLY= BASE + "/api/v1/withdraw/apply"; /* 空气豆提现 */
    public static String QUERY_WITHDRAWS= BASE + "/api/v1/withdraw/history"; /* 提现历史查询 */
    public static String WITHDRAW_APPLY_BEFORE= BASE + "/api/v1/withdraw/apply/before"; /* 查询是否填写申请提现页面并返回默认提现链接上级传输数据 | 链接提现 */



    //空气充值
    public static String COMBO_RECHARGE_COMBO = BASE + "/api/v1/gasLegumes/combo/rechargeCombo";/*获取支付宝充值套餐 */
    public static String COMBO_GASLEGUMES_ORDER = BASE + "/api/v1/gasLegumes/order/order";/*获取用户是否充值 */
    public static String ACCOUNT_RECEIVABLES_INFO= BASE + "/api/v1/account/getReceivablesInfo";/*获取用户绑定信息 */

    //会员
    public static String VIP_COMBO_LIST = BASE + "/api/v1/vipCombo/list";/*查询购买会员 列表 */
    /**
     * The VIP_GASLEGUMES_COMBO entries and VIP_COMBO_* use different prefixes,
     * /vip/gasLegumesCombo and /vipCombo, even though both concern membership purchase.
     */
    public static String VIP_GASLEGUMES_COMBO = BASE + "/api/v1/vip/gasLegumesCombo";/*查询是否可使用空气豆会员列表 */
    public static String VIP_GASLEGUMES_COMBO_CONFIRM = BASE + "/api/v1/vip/gasLegumesCombo/confirm";/* 校验是否可使用空气豆订阅 */
    public static String VIP_GASLEGUMES_COMBO_EXCHANGE = BASE + "/api/v1/vip/gasLegumesCombo/exchange";/* 空气豆兑换会员 */

    public static String VIP_COMBO_CONFIRM = BASE + "/api/v1/vipCombo/confirm";/* 校验是否可购买会员 */
    public static String VIP_COMBO_ORDER = BASE + "/api/v1/vipCombo/order";/*获取用户订单详情 */

    public static String MESSAGE_SCAN_INVITECODE = BASE + "/api/v1/invite/getByInviteCode";/* 扫描二维码获取分享内容 */

    public static String USER_MESSAGE_UNREADCOUNT = BASE + "/api/v1/userMessage/getUnreadCount";/* 消息模块 获得未读消息 */
    public static String USER_MESSAGE_READMESSAGE = BASE + "/api/v1/userMessage/readMessage";/* 消息模块 仅限-点赞模块 */


    /**  IM  流量  */
    public static String GROUP_RECOMMEND_LIST = BASE + "/api/v1/group/recommend/list";/* 获取推荐消息列表 */
    public static String GROUP_RECOMMEND_UNREADCOUNT = BASE + "/api/v1/group/recommend/unreadCount";/* 获取未读消息数量 */

    public static String GROUP_CHAT_GROUP_DETAIL= BASE + "/api/v1/group/user/chatGroupDetail"; /* 查询群组信息 */
    public static String GROUP_CHAT_USER_LIKE= BASE + "/api/v1/group/user/like"; /* 群成员加关注 */
    public static String GROUP_CHAT_USER_LIST= BASE + "/api/v1/group/user/list"; /* 查询成员列表 */

    public static String GROUP_SET_REMARK= BASE + "/api/v1/group/user/setRemark"; /* 群聊用户设置备注 */

    public static String IM_CHAT_PAGE_INFO= BASE + "/api/v1/userIm/getChatPageInfo"; /*聊天页面初始化 */

    /**
     * The four message list endpoints share the /userMessage prefix with USER_MESSAGE_UNREADCOUNT
     * and USER_MESSAGE_READMESSAGE above.
     */
    public static String MESSAGE_LIKE_LIST= BASE + "/api/v1/userMessage/queryPageLikeList"; /*消息模块 点赞列表 */
    public static String MESSAGE_GIFT_LIST= BASE + "/api/v1/userMessage/queryPageGiftList"; /*消息模块 收礼列表 */
    public static String MESSAGE_FRIENDDYNA_LIST= BASE + "/api/v1/userMessage/queryPageFriendDynaList"; /*消息模块 动态列表 */
    public static String MESSAGE_QUERYSYS_LIST= BASE + "/api/v1/userMessage/querySysMessagePageList"; /*消息模块 系统通知列表 */

    /**
     * GET_CANCEL_APPLY_STATUS pairs with UNSUBSCRIBE: the first submits the cancellation, this one
     * reports its state.
     */
    public static String GET_CANCEL_APPLY_STATUS = BASE + "/api/v1/user/getCancelApplyStatus";//查询注销状态
}
