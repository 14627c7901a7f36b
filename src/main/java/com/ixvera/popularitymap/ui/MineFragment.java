/*
 * Shows the current user's profile page and opens the screen behind each of its entries. Data
 * flows one way. onResume posts a NET_UPDATE_INFO event to the default EventBus, and the profile
 * fields are redrawn only when a MAIN_UPDATE_INFO event arrives. At that point onEvent reads the
 * user from the SPLoginMsg cache rather than from the event. onClick is the single click handler
 * for all the views wired in initListener, and the presenter only reports errors here.
 */
package com.ixvera.popularitymap.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.FragmentHomeMineBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.Presenters.MainFragmentPresenter;
import com.ixvera.popularitymap.ui.mine.InviteGiftActivity;
import com.ixvera.popularitymap.ui.mine.MyAiryBeanActivity;
import com.ixvera.popularitymap.ui.mine.MyFriendFollowFansVisitorActivity;
import com.ixvera.popularitymap.ui.mine.MyShareActivity;
import com.ixvera.popularitymap.ui.mine.MyStateActivity;
import com.ixvera.popularitymap.ui.mine.UserEditDataActivity;
import com.ixvera.popularitymap.ui.mine.UserHomeDetailActivity;
import com.ixvera.popularitymap.ui.mine.UserPublishDynamicsActivity;
import com.ixvera.popularitymap.ui.mine.VIPEquityActivity;
import com.ixvera.popularitymap.ui.setting.RealNameAuthenticationActivity;
import com.ixvera.popularitymap.ui.setting.SystemSettingActivity;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseThemeFragment<FragmentHomeMineBinding> implements View.OnClickListener {

    /**
     * Reused by every click in onClick, where each branch overwrites it with a fresh Intent before
     * starting the screen.
     */
    private Intent intent;


    private MainFragmentPresenter presenter;

    @Override
    protected FragmentHomeMineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeMineBinding.inflate(inflater);
    }

    @Override
    protected void initViewData() {
        // The status placeholder is resized to the device's status-bar height, so the content
        // below it starts under the bar.
        ViewGroup.LayoutParams params = binding.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(getActivity());
        binding.ivStatus.setLayoutParams(params);
        // The observer is built from this fragment and the default bus and added to the lifecycle,
        // linking the @Subscribe method below to that bus before any onResume posts.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));

        // The presenter is kept in a field, and its view callback only handles errors.
        presenter = new MainFragmentPresenter(this, new MainFragmentPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "   " + code + "  " + msg);
                // Errors from the presenter are logged with the request name and code, then shown as a
                // toast.
                toast(msg);

            }
        });

    }

    @Override
    protected void initListener() {
        // Every view registers this fragment as its listener, so onClick needs a case for each id.
        // An id without a case falls to default and does nothing.
        binding.ivShare.setOnClickListener(this);
        binding.rlMyHome.setOnClickListener(this);
        binding.tvMyLikes.setOnClickListener(this);
        binding.tvMyRemark.setOnClickListener(this);
        binding.llMyFriend.setOnClickListener(this);
        binding.llMyFollow.setOnClickListener(this);
        binding.llMyFans.setOnClickListener(this);
        binding.llMyVisitor.setOnClickListener(this);
        binding.llMyDynamics.setOnClickListener(this);
        binding.llMyAiryBean.setOnClickListener(this);
        binding.llMyVip.setOnClickListener(this);
        binding.llInviteGift.setOnClickListener(this);
        binding.llRealNameAuthentication.setOnClickListener(this);
        binding.llMyHome.setOnClickListener(this);
        binding.llSystemSetting.setOnClickListener(this);
        binding.ivPublish.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        // Every return to this fragment requests fresh user data. The display changes only when a
        // MAIN_UPDATE_INFO event is posted.
        super.onResume();
        //请求用户数据
        EventBus.getDefault().post(new EventBusBean("更新用户数据", EventTypes.NET_UPDATE_INFO));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_share:
                intent = new Intent(getContext(), MyShareActivity.class);
                startActivity(intent);

                break;
            // Both home entries fall through to one case and open the detail screen with type 0,
            // while the dynamics entry opens the same screen with type 1.
            case R.id.rl_my_home:
            case R.id.ll_my_home:
                intent = new Intent(getContext(), UserHomeDetailActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_my_likes:
                //我的状态
                intent = new Intent(getContext(), MyStateActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_friend:
                //我的朋友
                intent = new Intent(getContext(), MyFriendFollowFansVisitorActivity.class);
                // One screen serves four entries, and only the index extra, 0 to 3, differs
                // between them.
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.ll_my_follow:
                //我的关注
                intent = new Intent(getContext(), MyFriendFollowFansVisitorActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.ll_my_fans:
                //我的粉丝
                intent = new Intent(getContext(), MyFriendFollowFansVisitorActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.ll_my_visitor:
                //我的访客
                intent = new Intent(getContext(), MyFriendFollowFansVisitorActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.ll_my_dynamics:
                //我的动态
                intent = new Intent(getContext(), UserHomeDetailActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_my_airy_bean:
                //轻气球
                intent = new Intent(getContext(), MyAiryBeanActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_my_vip:
                intent = new Intent(getContext(), VIPEquityActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_invite_gift:
                //邀请和感谢礼物
                intent = new Intent(getContext(), InviteGiftActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_real_name_authentication:
                //实名认证
                intent = new Intent(getContext(), RealNameAuthenticationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_system_setting:
                //系统设置
                intent = new Intent(getContext(), SystemSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_remark:
                intent = new Intent(getContext(), UserEditDataActivity.class);
                // This entry starts the editor through the host activity rather than the
                // fragment's own startActivity.
                getActivity().startActivity(intent);
                break;
            case R.id.iv_publish:
                //跳转到发帖
                intent = new Intent(getContext(), UserPublishDynamicsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void lazyInit() {

    }


    /**
     * Delivered on the main thread, so the view updates below can run directly whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bus) {
        // Other event ids are ignored, including the NET_UPDATE_INFO request this fragment posts
        // itself.
        if (bus.getId() == EventTypes.MAIN_UPDATE_INFO) {
            // The user comes from the login cache, not from the event, so the display shows
            // whatever was saved there before posting.
            UserInfoBean infoBean = SPLoginMsg.getInstance().getUserInfo();
            GlideRequestOptionHelp.loadHead(mActivity, infoBean.getAvatar(), binding.ivUserHead);
            binding.tvUserName.setText(infoBean.getNickname() == null ? "" : infoBean.getNickname());
            //设置个人信息
            binding.tvGender.setText(String.valueOf(infoBean.getAge()));
            // The age is the badge text. A sex value of 1 selects the male background and icon,
            // and any other value, including 0, gets the female styling.
            if (infoBean.getSex() == 1) {
                binding.tvGender.setBackgroundResource(R.drawable.shape_radius7_50ecee);
            } else {
                binding.tvGender.setBackgroundResource(R.drawable.shape_radius7_ff7977);
            }

            Drawable drawableLeft = UIUtils.getDrawable(infoBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman_white);
            int drawablePicWidth = drawableLeft.getMinimumWidth();
            int drawablePicHeight = drawableLeft.getMinimumHeight();
            // setCompoundDrawables draws with the drawable's own bounds, so they are first set to
            // its minimum size. Without this the icon would not appear.
            drawableLeft.setBounds(0, 0, drawablePicWidth, drawablePicHeight);
            binding.tvGender.setCompoundDrawables(drawableLeft, null, null, null);
            binding.tvGender.setCompoundDrawablePadding(UIUtils.dip2Px(4));

            binding.tvStartSign.setText(infoBean.getConstellation() == null ? "" : infoBean.getConstellation());
            List<String> statusTag = infoBean.getStatusTag();
            StringBuffer buffer=new StringBuffer();
            // Tags are joined with " | " and no trailing separator, so ["a", "b", "c"] gives "a |
            // b | c" and a single tag is shown alone. Only when the list is null or empty is the
            // custom tag used, and if that is empty too the text stays blank.
            if(statusTag!=null&&statusTag.size()>0){
                for (int i = 0; i < statusTag.size(); i++) {
                    if (i==statusTag.size()-1){
                        buffer.append(statusTag.get(i));
                    }else {
                        buffer.append(statusTag.get(i)+" | ");
                    }
                }
            }else {
                if (!TextUtils.isEmpty(infoBean.getCustomStatusTag())){
                    buffer.append(infoBean.getCustomStatusTag());
                }
            }
            binding.tvMyLikes.setText(buffer);


            // Only an isCertification value of 1 counts as verified. Every other value shows the
            // unverified label in dark text on a white background.
            if (infoBean.getIsCertification() == 1) {
                binding.tvUserState.setText("已认证");
                binding.tvUserState.setTextColor(UIUtils.getColor(R.color.white));
                binding.tvUserState.setBackgroundResource(R.drawable.shape_radius14_bd58ff);
            } else {
                binding.tvUserState.setText("未认证");
                binding.tvUserState.setTextColor(UIUtils.getColor(R.color.color_333333));
                binding.tvUserState.setBackgroundResource(R.drawable.shape_radius14_white);
            }

            // A null signature becomes empty text, as the nickname and constellation do above. The
            // four counts below are printed as plain numbers.
            binding.tvMyRemark.setText(infoBean.getSign() != null ? infoBean.getSign() : "");
            binding.tvMyFriendNum.setText(String.valueOf(infoBean.getFriendCount()));
            binding.tvMyFollowNum.setText(String.valueOf(infoBean.getAttentionCount()));
            binding.tvMyFansNum.setText(String.valueOf(infoBean.getFanCount()));
            binding.tvMyVisitorNum.setText(String.valueOf(infoBean.getVisitorsCount()));
        }
    }


}
