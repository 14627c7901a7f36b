/*
 * Application subclass that sets app-wide defaults and starts the third-party services the app
 * relies on. A static block registers pull-to-refresh defaults when the class loads. onCreate
 * keeps the instance in a static field, installs a crash handler and logs foreground and
 * background changes. initSDK, which onCreate does not call, starts networking, crash reporting,
 * maps, video, IM listeners and push in a fixed order. The IM listener turns incoming direct and
 * group messages into MessageNotificationBean objects for MessageNotification, and a lost IM
 * session is announced to the rest of the app through an EventBus post.
 */
package com.ixvera.popularitymap.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.chat.MessageNotificationBean;
import com.ixvera.popularitymap.common.utils.AppMsgUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.lifecycleObserver.AppForegroundObserver;
import com.ixvera.popularitymap.lifecycleObserver.interfaces.ForegroundListener;
import com.ixvera.popularitymap.ui.chat.config.MessageNotification;
import com.ixvera.popularitymap.ui.chat.config.TUIKitUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuiofflinepush.PrivateConstants;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.TUIUtil;
import com.wd.libcommon.BaseApplication;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.broadcastReceiver.manager.NetworkManager;
import com.wd.libcommon.safe.NeverCrash;
import com.wd.libcommon.utils.CommonLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MyApp extends BaseApplication{

    /**
     * Set in onCreate and returned by getInstance, so it stays null until onCreate has run.
     */
    public static MyApp myApp;

    public BDLocation mBDLocation;

    //刷新控件的全局默认配置
    static {
        // Runs once when the class is loaded, before any screen exists, so every
        // SmartRefreshLayout created later starts with these settings. Automatic load-more is off,
        // so reaching the bottom of a list does not load more by itself.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                layout.setEnableAutoLoadMore(false);
                // The first colour id sets the background and the second sets the accent used for
                // the header and footer text and icons.
                layout.setPrimaryColorsId(R.color.transparent, R.color.color_666666);
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Gives the default footer's icons a drawable size of 20.
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must come after super.attachBaseContext, because it needs the base context. It must also
        // come before any class outside the primary dex is touched.
        MultiDex.install(this);
    }

    /**
     *  跳转Activity
     * @param activity 上文
     * @param clazz 目标界面
     */
    public static void openActivity(Activity activity, Class<?> clazz) {
        // Delegates with a null bundle, which makes the three-argument version skip putExtras.
        LogUtil.i("IM用户 ");
        openActivity(activity, clazz, null);
    }

    /**
     * 跳转Activity
     * @param activity 上文
     * @param clazz 目标界面
     * @param bundle 数据
     */
    public static void openActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        activity.startActivity(intent);
        // Passing 0 for both animations turns off the transition; the call has to follow
        // startActivity to apply to this switch.
        activity.overridePendingTransition(0,0);
    }

    public static MyApp getInstance(){
        return  myApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so callbacks set up below can already reach the instance
        // through getInstance.
        myApp = this;

        // Uncaught exceptions go to this handler, which only logs the full stack trace.
        NeverCrash.init(new NeverCrash.CrashHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                CommonLogUtil.e("闪退问题"+ Log.getStackTraceString(e));
            }
        });

        AppForegroundObserver.init(this).addListener(new ForegroundListener() {
            @Override
            public void onBecameForeground() {
                // Logs the size of the tracked activity list, or the word null when there is none;
                // the background callback below does the same.
                LogUtil.i("activityList 应用在前台"+(AppManageHelper.getInstance().getActivityList() == null?"null":AppManageHelper.getInstance().getActivityList().size()));
            }

            @Override
            public void onBecameBackground() {
                LogUtil.i("activityList 应用在后台"+(AppManageHelper.getInstance().getActivityList() == null?"null":AppManageHelper.getInstance().getActivityList().size()));

            }
        });

    }

    /**
     * Starts the services in order: network, crash reporting, maps, video, IM login listener, IM
     * message listener, then push. Any exception is rethrown as a RuntimeException, so a failure
     * stops every later step. Map errors are the exception, because initBaiDuSDK catches them
     * itself.
     */
    public void initSDK(){

        try {

            NetworkManager.getDefault().init(mApp);
            //初始化bugly
            initBugly();
            //初始化百度地图
            initBaiDuSDK();
            //视频加载器初始化
            initVideoPlayer();
            //IM登录状态的监听
            initLoginStatusListener();
            //IM初始化
            initIMDemoAppInfo();

            // Debug logging is switched off before init, so it is already off during push startup.
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);

        }  catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * True only when the current process name equals the package name, which is the default name
     * of an Android app's main process.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        if (getPackageName().equals(TUIUtil.getProcessName())) {
            return true;
        }
        return false;
    }

    /**
     * 百度初始化
     */
    private void initBaiDuSDK() {
        try {
            // 隐私合规要求 在百度地图SDK初始化之前调用 否则地图无法正常使用
            SDKInitializer.setAgreePrivacy(this, true);
            // 在使用 SDK 各组间之前初始化 context 信息
            SDKInitializer.initialize(this);
            // 设置地图坐标系为BD09LL
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (BaiduMapSDKException e) {
            // Only the map SDK's own exception is caught; it is logged and initSDK carries on with
            // the video player.
            LogUtil.e("百度初始化："+e.getMessage());
        }

    }

    private void initVideoPlayer() {
        GSYVideoManager.instance().setPlayerInitSuccessListener(new IPlayerInitSuccessListener() {
            @Override
            public void onPlayerInitSuccess(IMediaPlayer mediaPlayer, GSYModel model) {
            }
        });

    }

    /**
     * Handles both ways the IM session can end, and each path posts the same
     * ABNORMAL_ACCOUNT_LOGIN_AGAIN event for subscribers to react to.
     */
    public void initLoginStatusListener() {
        TUILogin.addLoginListener(new TUILoginListener() {
            @Override
            public void onKickedOffline() {
                LogUtil.e("IM被提下线");
                ToastUtil.toastLongMessage("账户被其他设备登陆");
                EventBus.getDefault().post(new EventBusBean("退出登录", EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));

            }

            @Override
            public void onUserSigExpired() {
                LogUtil.e("IM用户主动下线");

                // An expired signature triggers a logout first. Both the success and the error
                // callbacks show the expiry toast and post the event, so the app reacts even when
                // logout fails.
                TUILogin.logout(new TUICallback() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtil.e("IM用户主动下线失败");
                        ToastUtil.toastLongMessage("登录已过期，请重新登录");
                        EventBus.getDefault().post(new EventBusBean("退出登录", EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));

                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.toastLongMessage("登录已过期，请重新登录");
                        LogUtil.e("IM用户主动下线");
                        EventBus.getDefault().post(new EventBusBean("退出登录", EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                    }
                });
            }
        });
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        // The strategy attaches the app version name and device model to crash reports. The false
        // argument turns off Bugly's debug mode.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this.getApplicationContext());
        strategy.setAppVersion(AppMsgUtil.getVersionName());
        strategy.setDeviceModel(BrandUtil.getBuildModel());
        CrashReport.initCrashReport(this.getApplicationContext(), PrivateConstants.BUGLY_APPID, false, strategy);
    }

    private void initIMDemoAppInfo() {
        // One listener on V2TIMManager covers text and custom messages in both one-to-one chats
        // and groups.
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                // sender is serialised to JSON only for the log line.
                LogUtil.i("收到消息："+msgID+"   \n"+ JSONObject.toJSONString(sender)+"   \n"+text);

                MessageNotificationBean mMessageNotificationBean = new MessageNotificationBean();
                // The ID is the sender's user ID, not msgID, so it names the conversation partner
                // rather than the single message.
                mMessageNotificationBean.setMessageId(sender.getUserID());
                mMessageNotificationBean.setContent(text);
                mMessageNotificationBean.setTitle(sender.getNickName());
                // In this listener, type 1 is used for one-to-one messages and type 2 for group
                // messages.
                mMessageNotificationBean.setType(1);

                MessageNotification.getInstance().notify(mMessageNotificationBean);

            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                // new String(customData) decodes the bytes with the platform default charset, the
                // same way parseCustomData does.
                LogUtil.i("收到消息："+msgID+"   \n"+ JSONObject.toJSONString(sender)+"   \n"+new String(customData));
                JSONObject customObject = parseCustomData(customData);
                if (customObject == null){
                    return;
                }
                // getString gives null when the key is absent. That null fails the equals check
                // below and is passed on to customDataType.
                String businessId = customObject.getString("businessID");
                // Custom messages whose business ID is MESSAGE_GZ_SUCCESS are dropped without a
                // notification.
                if ("MESSAGE_GZ_SUCCESS".equals(businessId)){
                    return;
                }
                MessageNotificationBean mMessageNotificationBean = new MessageNotificationBean();
                mMessageNotificationBean.setMessageId(sender.getUserID());
                // The notification shows text derived from the business ID by customDataType,
                // never the raw payload.
                mMessageNotificationBean.setContent(TUIKitUtils.customDataType(businessId));

                mMessageNotificationBean.setTitle(sender.getNickName());
                mMessageNotificationBean.setType(1);

                MessageNotification.getInstance().notify(mMessageNotificationBean);


            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                LogUtil.i("收到消息："+msgID+"   \n"+ JSONObject.toJSONString(sender)+"   \n"+text);

                // The callback has the group ID but not the group name, so the name is fetched
                // with a one-element list. The notification is built only inside the async success
                // callback.
                List<String> list  = new ArrayList<>();
                list.add(groupID);
                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                        // An empty or null result gives no notification, and only the first result
                        // is read.
                        if (v2TIMGroupInfoResults!= null && v2TIMGroupInfoResults.size()>0){
                            V2TIMGroupInfoResult mV2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                            LogUtil.i("收到消息："+JSONObject.toJSONString(mV2TIMGroupInfoResult));

                            String groupName = mV2TIMGroupInfoResult.getGroupInfo().getGroupName();

                            MessageNotificationBean mMessageNotificationBean = new MessageNotificationBean();
                            mMessageNotificationBean.setMessageId(groupID);
                            // The body puts the sender's nickname before the text, so sender Ann
                            // writing hi gives Ann:hi under the group name as the title.
                            mMessageNotificationBean.setContent(sender.getNickName()+":"+text);
                            mMessageNotificationBean.setTitle(groupName);
                            mMessageNotificationBean.setType(2);

                            MessageNotification.getInstance().notify(mMessageNotificationBean);

                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // A failed group lookup is only logged, so that message raises no
                        // notification.
                        LogUtil.e(i+"  获取失败："+s);
                    }
                });

            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                LogUtil.i("收到消息："+msgID+"   \n"+ JSONObject.toJSONString(sender)+"   \n"+new String(customData));

                // The same parse and business ID filtering runs before the group lookup, so
                // dropped messages never cost a network request.
                JSONObject customObject = parseCustomData(customData);
                if (customObject == null){
                    return;
                }
                String businessId = customObject.getString("businessID");
                if ("MESSAGE_GZ_SUCCESS".equals(businessId)){
                    return;
                }

                List<String> list  = new ArrayList<>();
                list.add(groupID);
                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                        if (v2TIMGroupInfoResults!= null && v2TIMGroupInfoResults.size()>0){
                            V2TIMGroupInfoResult mV2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                            LogUtil.i("收到消息："+JSONObject.toJSONString(mV2TIMGroupInfoResult));

                            String groupName = mV2TIMGroupInfoResult.getGroupInfo().getGroupName();

                            MessageNotificationBean mMessageNotificationBean = new MessageNotificationBean();
                            mMessageNotificationBean.setMessageId(groupID);
                            // Same layout as group text, but the part after the colon comes from
                            // customDataType instead of the message text.
                            mMessageNotificationBean.setContent(sender.getNickName()+":"+TUIKitUtils.customDataType(businessId));
                            mMessageNotificationBean.setTitle(groupName);
                            mMessageNotificationBean.setType(2);

                            MessageNotification.getInstance().notify(mMessageNotificationBean);

                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.e(i+"  获取失败："+s);
                    }
                });

            }
        });

        // The returned instance is discarded; the call only obtains it here, ahead of the first
        // notification.
        MessageNotification.getInstance();

        TUIConfig.setTUIHostType(0);
    }

    /** A custom message's payload as a JSON object, or null when it is empty or not a JSON object. */
    private static JSONObject parseCustomData(byte[] customData) {
        try {
            // Any exception, including a NullPointerException from a null array, is logged and
            // turned into null, so callers only need the null check.
            return JSONObject.parseObject(new String(customData));
        } catch (Exception e) {
            LogUtil.e("自定义消息解析失败："+e.getMessage());
            return null;
        }
    }
}
