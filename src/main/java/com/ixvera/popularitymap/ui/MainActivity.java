package com.ixvera.popularitymap.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.mine.VersionBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.AppMsgUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMainBinding;
import com.ixvera.popularitymap.databinding.IncludeHomeBottomBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.baiduMap.MyLocationListener;
import com.ixvera.popularitymap.manager.baiduMap.MyOptionSetting;
import com.ixvera.popularitymap.ui.Presenters.MainPresenter;
import com.ixvera.popularitymap.ui.dialog.OneTipDialog;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.wd.libcommon.fragment.ShowHideJava;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
/**
 * The main screen: the map, message and mine tabs over a bottom bar. It runs the location client
 * once a location permission is held, and handles the app-wide events: 101 (log in again), 111
 * (fetch the user, store it and post 112) and 201 (location permission granted).
 * <p>
 * Extras: "id" with "type" (a web link, see WebSchemeJumpActivity) opens that user's profile on
 * that tab; the JPush title and content keys show the opened notification.
 */
public class MainActivity extends BaseThemeActivity<ActivityMainBinding> {

    private static final String[] TAB_NAMES = {"地图", "消息", "我的"};
    private static final int[] TAB_ICONS = {R.drawable.home_map_unselected, R.drawable.home_message_unselected, R.drawable.home_mine_unselected};
    private static final int[] TAB_ICONS_SELECTED = {R.drawable.home_map_selected, R.drawable.home_message_selected, R.drawable.home_mine_selected};

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private IncludeHomeBottomBinding[] tabs;
    private int currentTab = -1;
    private MainPresenter presenter;
    private LocationClient locationClient;

    @Override
    protected ActivityMainBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(mActivity);
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        presenter = new MainPresenter(mActivity, new MainPresenter.IMerchantListView() {
            @Override
            public void getUserInfoSuccess(String bodyStr) {
                SPLoginMsg.getInstance().setUserInfo(bodyStr);
                EventBus.getDefault().post(new EventBusBean("用户数据已更新", EventTypes.MAIN_UPDATE_INFO));
            }

            @Override
            public void queryLastVersionSuccess(String bodyStr) {
                VersionBean bean = JSONObject.parseObject(bodyStr, VersionBean.class);
                if (bean == null || AppMsgUtil.compareVersion(bean.getVersion(), AppMsgUtil.getVersionName()) <= 0) {
                    return;
                }
                if (bean.getMusted() != 0) {
                    OneTipDialog tipDialog = new OneTipDialog(mActivity, "升级提示", "发现新版本请及时更新", "去下载");
                    tipDialog.setOnClickListener(() -> CommonUtils.gotoBrowser(mActivity, "http://app.download.example/h5/download.html"));
                    tipDialog.show();
                } else {
                    toast("发现新版本请及时更新");
                }
            }

            @Override
            public void mError(String tag, int code, String bodyStr) {
                LogUtil.e(tag + "  " + code + "  " + bodyStr);
            }
        });

        fragments.add(new MapFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        ShowHideJava.loadRootFragment(R.id.fl_layout, getSupportFragmentManager(), fragments);
        tabs = new IncludeHomeBottomBinding[]{binding.llHome1, binding.llHome2, binding.llHome3};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].tvName.setText(TAB_NAMES[i]);
        }
        selectTab(0);

        startLocation();
        // MyJPushMessageReceiver rebroadcasts the push registration id ("rid") under this action.
        IntentFilter filter = new IntentFilter("com.jiguang.demo.message");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, filter);
        }
        presenter.queryLastVersion();
        if (!TextUtils.isEmpty(SPLoginMsg.getInstance().getToken())) {
            // The screens read the logged-in user's profile from the cache: fill it at once.
            presenter.getUserInfo();
        }
        handleIntent(getIntent());
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].getRoot().setOnClickListener(v -> selectTab(index));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String registrationId = intent.getStringExtra("rid");
            if (!TextUtils.isEmpty(registrationId) && !TextUtils.isEmpty(SPLoginMsg.getInstance().getToken())) {
                presenter.userJpushBind(registrationId);
            }
        }
    };

    /** Shows the tab's fragment and marks its item in the bottom bar. */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        ShowHideJava.showHideFragment(getSupportFragmentManager(), fragments.get(index));
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == index;
            tabs[i].ivBottom.setImageResource(selected ? TAB_ICONS_SELECTED[i] : TAB_ICONS[i]);
            tabs[i].tvName.setTextColor(UIUtils.getColor(selected ? R.color.tab_selected : R.color.color_999999));
        }
    }

    /** The message tab's badge on the bottom bar: its unread count, none when 0. */
    public void showMessageNum(int count) {
        MessageFragment.showNum(binding.tvMsgNumOther, count);
    }

    private void handleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        String id = extras.getString("id");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(SPLoginMsg.getInstance().getToken())) {
            Intent detail = new Intent(mActivity, UserDetailActivity.class);
            detail.putExtra("targetUserId", id);
            detail.putExtra("type", extras.getInt("type", 0));
            startActivity(detail);
        }
        String title = extras.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = extras.getString("cn.jpush.android.ALERT");
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content)) {
            new OneTipDialog(mActivity, title, content, "知道了").show();
        }
    }

    /** Starts the location client, whose fixes MyLocationListener posts as event 200. */
    private void startLocation() {
        if (locationClient != null || !XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(MyOptionSetting.myLocationClient());
        locationClient.registerLocationListener(new MyLocationListener());
        locationClient.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bus) {
        switch (bus.getId()) {
            case EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN:
                // The session is over (no token, token refused, kicked off the IM): log in again.
                CommonData.LoginOutClear();
                Goto.goLogin(mActivity);
                break;
            case EventTypes.NET_UPDATE_INFO:
                presenter.getUserInfo();
                break;
            case EventTypes.MAP_LOCATION_PERMISSIONS:
                startLocation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        unregisterReceiver(pushReceiver);
        super.onDestroy();
    }
}
