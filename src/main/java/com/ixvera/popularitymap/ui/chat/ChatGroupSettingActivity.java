/*
 * Settings screen for one group chat, with switches for pin, do-not-disturb, follow and blacklist,
 * plus editing a remark, filing a complaint, viewing members and opening the group's map location.
 * Starting state comes from intent extras, and the IM SDK group load fills in the pin and
 * do-not-disturb flags. Each switch is a boolean field redrawn by a matching change method, which
 * swaps the slider image. Pin and do-not-disturb flip their flag inside the SDK success callback.
 * Follow, blacklist and remark go through AppChatPresenter, whose callbacks update the flags, post
 * EventBus events for other screens and fetch the group detail again.
 */
package com.ixvera.popularitymap.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.message.GroupDetailBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityChatGroupSeetingBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.ui.chat.presenter.AppChatPresenter;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.ixvera.popularitymap.ui.user.UserComplaintUploadActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each clickable row is routed through the single onClick switch, so a new row needs a listener in
 * initListener and a case there.
 */
public class ChatGroupSettingActivity extends BaseThemeActivity<ActivityChatGroupSeetingBinding>
        implements View.OnClickListener {

    /**
     * Pin state, read from mGroupInfo in showUI and flipped only after the pin request succeeds;
     * false until the group load returns.
     */
    private boolean topTop;
    /**
     * True when the detail's isLike is 0, which means not following; for example, isLike 1 gives
     * false and an unselected slider.
     */
    private boolean cancelFollow;
    /**
     * True when the detail's isBlack is 1, and later set by the presenter's blacklist callbacks;
     * onBackPressed also reads it to decide whether to leave the group chat screen.
     */
    private boolean black;
    /**
     * Taken from the SDK group's message receive option in showUI, and flipped after a successful
     * change.
     */
    private boolean notDisturb;
    /**
     * Shared by the remark launch and the map launch, each of which overwrites it before use.
     */
    private Intent intent;
    private AppChatPresenter appChatPresenter;
    private String groupId;
    private GroupInfo chatGroupInfo;//群聊信息
    private GroupInfoProvider groupInfoProvider;
    private ContactProvider contactProvider;
    /**
     * Stays null until loadGroupInfo succeeds, so the complaint, pin and do-not-disturb cases
     * check for null first.
     */
    private com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo mGroupInfo;
    /**
     * Replaced whenever the presenter returns a fresh detail, so later clicks see the latest
     * remark, uid and follow state.
     */
    private GroupDetailBean groupDetailBean;//群聊群组信息

    @Override
    protected ActivityChatGroupSeetingBinding getViewBinding() {
        // The status bar is made transparent with dark icons before the layout is inflated; the
        // header spacer in initData makes room under it.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true);
        return ActivityChatGroupSeetingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the header's status view to the status bar height, so the title row is not drawn
        // under the transparent bar.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
//      添加EventBus事件绑定和销毁
        this.getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        binding.head.tvPageName.setText("聊天设置");
        Intent intent = getIntent();
        // The detail extra is used right away with no null check, so callers must always supply
        // it.
        groupDetailBean = (GroupDetailBean) intent.getSerializableExtra("groupDetailBean");
        cancelFollow = groupDetailBean.getIsLike()==0;
        changeFollow();
        if(!TextUtils.isEmpty(groupDetailBean.getRemark())){
            binding.tvGroupRemark.setText(groupDetailBean.getRemark());
        }
        black = groupDetailBean.getIsBlack()==1;
        changeBlack();
        // This id is the key for every SDK and presenter call on the screen.
        groupId = getIntent().getStringExtra("group_id");
        chatGroupInfo = (GroupInfo) getIntent().getSerializableExtra("chatInfo");
        groupInfoProvider = new GroupInfoProvider();
        contactProvider = new ContactProvider();

        // Closed in the success callback and in both error callbacks, but not in onProgress.
        showLoading("正在加载");

        groupInfoProvider.loadGroupInfo(groupId, 0, new IUIKitCallback<com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo>() {
            @Override
            public void onSuccess(com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo data) {
                super.onSuccess(data);
                closeLoading();
                mGroupInfo = data;
                LogUtil.e(groupId+"   聊天数据："+data.getId());
                // The log dereferences getMemberDetails(), so the success path relies on a
                // non-null member list.
                LogUtil.i("列表数据："+JSONObject.toJSONString(data)+"  \n"
                        +data.getMemberCount()+"   "+data.getMemberDetails().size());
                // The pin and do-not-disturb switches are only drawn from real data here, after
                // the load succeeds.
                showUI();
            }

            @Override
            public void onError(String module, int code, String desc) {
                super.onError(module, code, desc);
                closeLoading();
                LogUtil.e("加载全部失败："+module+"   "+desc+"   "+code);
            }

            @Override
            public void onError(int errCode, String errMsg, com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo data) {
                super.onError(errCode, errMsg, data);
                closeLoading();
                LogUtil.e("加载全部失败：   "+errMsg+"   "+errCode);
            }

            @Override
            public void onProgress(Object progress) {
                super.onProgress(progress);

                LogUtil.e("加载中："+progress);
            }
        });
        // Presenter callbacks are the only place the blacklist and follow flags change after a
        // click, so the UI waits for server confirmation.
        appChatPresenter = new AppChatPresenter(mActivity, new AppChatPresenter.IMerchantListView() {
            @Override
            public void mError(String api, int code, String msg) {
                LogUtil.e(api +"   "+msg+"   "+code);
                toast(msg);
            }
            @Override
            public void blackListAddSuccess(String data) {
                // Adding to the blacklist also posts a conversation-delete event for this group
                // before redrawing the switch.
                black = true;
                EventBus.getDefault().post(new EventBusBean("删除群聊信息",EventTypes.CHAT_GROUP_DELETE_CONVERSATION,groupId));
                changeBlack();
            }

            @Override
            public void blackListDeleteSuccess(String data) {
                black = false;
                changeBlack();
            }

            @Override
            public void getGroupDetailSuccess(String data) {
                LogUtil.i("群聊详情："+data);
                // The field takes the parse result; the remark label and follow switch are only
                // refreshed when it is non-null.
                groupDetailBean = JSONObject.parseObject(data, GroupDetailBean.class);
                if(groupDetailBean!=null){
                    // Broadcasts the new detail so other subscribers can update their copy.
                    EventBus.getDefault().post(new EventBusBean("群聊详情",EventTypes.CHAT_GROUP_DETAIL,groupDetailBean));
                    if(!TextUtils.isEmpty(groupDetailBean.getRemark())){
                        binding.tvGroupRemark.setText(groupDetailBean.getRemark());
                    }
                    cancelFollow = groupDetailBean.getIsLike()==0;
                    changeFollow();
                }
            }

            @Override
            public void groupRemarkSuccess(String data, String remark) {
                LogUtil.i("添加备注成功："+data);
                // The new remark is not shown directly; fetching the detail again updates the
                // label through getGroupDetailSuccess.
                appChatPresenter.getGroupDetail(groupId);
            }

            @Override
            public void groupUserLikeSuccess(String data, boolean cancelFollow) {
                LogUtil.i("取消关注："+data);
                if(!cancelFollow){
                    EventBus.getDefault().post(new EventBusBean("删除群聊信息",EventTypes.CHAT_GROUP_DELETE_CONVERSATION,groupId));
                }
                appChatPresenter.getGroupDetail(groupId);
            }
        });
    }
    /**
     * Copies the SDK group's pin and receive option into the flags and redraws both switches.
     */
    private void showUI(){
        // 展示置顶和 消息接收选项
        topTop = mGroupInfo.isTopChat();
        changeTop();
        notDisturb = mGroupInfo.getMessageReceiveOption();
        changeNotDisturb();

    }
    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvGroupMemberList.setOnClickListener(this);
        binding.tvGroupMapLocation.setOnClickListener(this);
        binding.llRemark.setOnClickListener(this);
        binding.llChatToTop.setOnClickListener(this);
        binding.llChatNotDisturb.setOnClickListener(this);
        binding.llChatCancelFollow.setOnClickListener(this);
        binding.llChatBlack.setOnClickListener(this);
        binding.tvChatComplaint.setOnClickListener(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        event.getId();
    }
    @Override
    public void onClick(View view) {
        // Each case handles one row; cases that need mGroupInfo exit early while the group load
        // has not finished.
        switch (view.getId()) {
            case R.id.iv_page_back:
                onBackPressed();
                break;
            case R.id.tv_chat_complaint:
//              投诉
                if (mGroupInfo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("nickName", mGroupInfo.getChatName());
                bundle.putString("avatar", mGroupInfo.getFaceUrl());
                // The complaint screen receives the group's name, avatar and id under user-style
                // keys, with type 2.
                bundle.putInt("type", 2);
                bundle.putString("userId", mGroupInfo.getId());
                MyApp.openActivity(mActivity, UserComplaintUploadActivity.class, bundle);
                break;
            case R.id.ll_remark:
                // The edited remark comes back through resultLauncher, which sends it to the
                // presenter.
                intent = new Intent(mContext, ChatEditRemarkActivity.class);
                resultLauncher.launch(intent);
                break;
            case R.id.ll_chat_to_top://置顶
                if (mGroupInfo == null) {
                    break;
                }
                // The conversation id is "group_" plus the group id, so group 123 gives
                // "group_123"; the request asks for the opposite of topTop, and the flag flips
                // only on success.
                V2TIMManager.getConversationManager().pinConversation(String.format("group_%s",groupId), !topTop,new V2TIMCallback(){


                    @Override
                    public void onSuccess() {
                        topTop = !topTop;
                        mGroupInfo.setTopChat(topTop);
                        changeTop();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        toast("设置失败");
                        LogUtil.e(" Error code = " + code + ", desc = " + desc);
                    }
                });
                break;
            case R.id.ll_chat_not_disturb://免打扰
                if (mGroupInfo == null) {
                    break;
                }
                groupInfoProvider.setGroupReceiveMessageOpt(groupId,notDisturb,new IUIKitCallback<Object>(){


                    // On success the flag is inverted and written back into mGroupInfo, keeping
                    // the cached SDK object in step with the switch.
                    @Override
                    public void onSuccess(Object data) {
                        LogUtil.i("免打扰开启："+data);
                        notDisturb = !notDisturb;
                        mGroupInfo.setMessageReceiveOption(notDisturb);
                        changeNotDisturb();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        toast("设置失败");
                        LogUtil.e(module+", 免打扰开启 Error code = " + errCode + ", desc = " + errMsg);
                    }
                });
                break;
            case R.id.ll_chat_black:
                // Sends a remove or an add depending on the current flag; the flag itself changes
                // only in the presenter callback.
                if(black){
                    appChatPresenter.blackListDelete(groupId,1);
                }else{
                    appChatPresenter.blackListAdd(groupId,1);
                }
                break;
            case R.id.ll_chat_cancel_follow:
                // Un-following (cancelFollow false) needs confirmation in a dialog first;
                // following again is sent at once.
                if(!cancelFollow){
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mContext,"提示",
                            "取消关注后，此群在消息列表会删除，群内聊天记录会删除。",
                            "确定","想一想");
                    twoButtonDialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            // Sends the current value of cancelFollow, read when the dialog's
                            // agree button is pressed.
                            appChatPresenter.groupUserLike(groupId,cancelFollow);
                        }
                    });
                    twoButtonDialog.show();
                }else{
                    appChatPresenter.groupUserLike(groupId,cancelFollow);
                }

                break;
            case R.id.tv_group_member_list:
                Bundle bundleGroup = new Bundle();
                bundleGroup.putString("group_id", groupId);
                // Passes the current detail so the member list starts from the same data as this
                // screen.
                bundleGroup.putSerializable("groupDetailBean", groupDetailBean);
                MyApp.openActivity(mActivity,GroupMemberListActivity.class,bundleGroup);
                break;
            case R.id.tv_group_map_location:
                //               获取定位信息
                showLoading("正在解析");
                // The detail's uid is resolved through a POI detail search; loading closes when
                // the result arrives.
                MapUtil.getInstance().searchPOIDetailByUID(groupDetailBean.getUid(),
                        new MapUtil.OnResultBackListener() {
                            @Override
                            public void onPOIDetailBack(PoiDetailSearchResult poiDetailSearchResult) {
                                closeLoading();
                                List<PoiDetailInfo> list = poiDetailSearchResult.getPoiDetailInfoList();
                                // Only the first POI is used; its location and the uid go to the
                                // map screen, and an empty or null list shows an error toast.
                                if (list != null && list.size() > 0) {
                                    PoiDetailInfo poiDetailInfo = list.get(0);
                                    intent = new Intent(mActivity, MapLocationActivity.class);
                                    intent.putExtra("latlng",poiDetailInfo.getLocation());
                                    intent.putExtra("uid",groupDetailBean.getUid());
                                    startActivity(intent);
                                } else {
                                    toast("位置信息有误");
                                }
                            }
                        });
                break;
        }
    }
    /**
     * Registered during field initialisation, because registerForActivityResult must run before
     * the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    result.getResultCode();
                    // No returned intent means there is nothing to save, for example when the
                    // editor was closed without a value.
                    if (data == null) {
                        return;
                    }
                    // The remark is read from the "value" extra and sent to the server with the
                    // group id.
                    String fansRemark = data.getStringExtra("value");
                    appChatPresenter.groupRemark(groupId,fansRemark);
                }
            });

    @Override
    public void onBackPressed() {
        // Leaving while blacklisted posts delete and exit events and also closes
        // ChatGroupActivity, so the user does not go back into a blocked chat.
        if(black){
            EventBus.getDefault().post(new EventBusBean("删除会话列表",EventTypes.CHAT_GROUP_DELETE_CONVERSATION,groupId));
            EventBus.getDefault().post(new EventBusBean("退出群聊",EventTypes.CHAT_GROUP_EXIT,groupId));
            AppManageHelper.getInstance().finishActivity(ChatGroupActivity.class);
        }
        this.finish();
    }

    /**
     * This method and the three below it each map one flag to the selected or unselected slider
     * image; they only redraw and never change state.
     */
    private void changeTop(){
        if(topTop){
            binding.ivChatToTopState.setImageResource(R.drawable.slider_selected);
        }else{
            binding.ivChatToTopState.setImageResource(R.drawable.slider_unselected);
        }
    }
    private void changeNotDisturb(){
        if(notDisturb){
            binding.ivChatNotDisturbState.setImageResource(R.drawable.slider_selected);
        }else{
            binding.ivChatNotDisturbState.setImageResource(R.drawable.slider_unselected);
        }
    }
    private void changeFollow(){
        if(cancelFollow){
            binding.ivChatCancelFollowState.setImageResource(R.drawable.slider_selected);
        }else{
            binding.ivChatCancelFollowState.setImageResource(R.drawable.slider_unselected);
        }
    }
    private void changeBlack(){
        if(black){
            binding.ivChatBlackState.setImageResource(R.drawable.slider_selected);
        }else{
            binding.ivChatBlackState.setImageResource(R.drawable.slider_unselected);
        }
    }
}
