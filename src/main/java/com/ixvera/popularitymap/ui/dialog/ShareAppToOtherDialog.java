/*
 * Shows a bottom-anchored share sheet for a ShareMsgBean and sends each tapped option to WeChat or
 * to the clipboard. The constructor fills in missing bean text and thumbnail, then builds the view
 * at once, so the layout and listeners exist before show. onClick maps the three option rows to a
 * WeChat chat share, a WeChat timeline share, or copying the share URL. The two WeChat paths build
 * the same webpage message and differ mainly in scene. The dialog width comes from a value stored
 * in SPCacheUtil under "WindowWidth".
 */
package com.ixvera.popularitymap.ui.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.ShareMsgBean;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.DeviceUtils;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogShareAppToOtherBinding;
import com.ixvera.popularitymap.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.ToastMakeUtils;

import java.util.Objects;

import me.jessyan.autosize.AutoSizeCompat;

public class ShareAppToOtherDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * A new client is created on each WeChat share, and this field keeps only the last one used.
     */
    private IWXAPI api;
    private DialogShareAppToOtherBinding binding;
    private ShareMsgBean bean;

    /**
     * The bean is modified in place: an empty content gets a fixed default text and a null bitmap
     * gets the decoded logo drawable, so the caller sees those values afterwards. getContext() is
     * usable here because super has already run.
     */
    public ShareAppToOtherDialog(Context context, ShareMsgBean bean) {
        super(adjustAutoSize(context));
        if (TextUtils.isEmpty(bean.getContent())) {
            bean.setContent("人气地图，发现身边精彩");
        }
        if (bean.getBitmap()==null){
            Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.logo);
            bean.setBitmap(bmp);
        }
        this.bean = bean;
        createView();
    }

    /**
     * Wraps the context with its own Resources built from the base assets, metrics and
     * configuration. Every getResources call reapplies AutoSize's width-based density for a 375 dp
     * design, so layouts inflated through this dialog scale against that width.
     */
    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {

            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(),
                        resources.getDisplayMetrics(),
                        resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                // 此处控制横向自适应,将下面的值改成UI给的设计图的宽度(dp)即可
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375f);
                return mResources;
            }
        };
    }

    private void createView() {
        binding = DialogShareAppToOtherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Only the width is set; the height stays at the window's default, and the width is
        // whatever was stored under this key elsewhere.
        lp.width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        LogUtil.i("弹框大小：" + getContext().getResources().getDisplayMetrics().widthPixels + " " + SPCacheUtil.getInstance().getIntPres("WindowWidth") + "   最小保持在：" + UIUtils.dip2Px(250));

        dialogWindow.setAttributes(lp); // 将属性设置给窗体
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); // 设置成透明
        dialogWindow.setGravity(Gravity.BOTTOM); // 底部显示
        //设置dialog的动画
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        dialogWindow.setBackgroundDrawable(null);

        // An empty title leaves the layout's own text in tvTip.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            binding.tvTip.setText(bean.getTitle());
        }

        binding.ivClose.setOnClickListener(this);
        binding.llType1.setOnClickListener(this);
        binding.llType2.setOnClickListener(this);
        binding.llType3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the copy row dismisses the dialog after acting; the WeChat rows leave it open, and
        // the close icon just dismisses.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_type1:
                shareWeChat();
                break;
            case R.id.ll_type2:
               shareWeChatFriend();
                break;
            case R.id.ll_type3:
                UIUtils.copy(bean.getShareUrl());
                ToastMakeUtils.getIntance().showToast("已复制");
                dismiss();
                break;

        }
    }

    private void shareWeChatFriend() {
        // If WeChat is not installed, the user gets a toast and no request is built.
        if (!DeviceUtils.isWeChatInstalled()) {
            ToastMakeUtils.getIntance().showToast("请先安装微信");
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);

        //初始化一个WXWebpageObject对象，填写分享的网页地址
        WXWebpageObject wxObject = new WXWebpageObject();
        wxObject.webpageUrl = bean.getShareUrl();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(wxObject);
        // The title embeds the logged-in user's nickname; the description is the bean content,
        // which the constructor made non-empty.
        msg.title = "来自" + SPLoginMsg.getInstance().getUserInfo().getNickname() + "的分享";
        msg.description = bean.getContent();
        msg.thumbData = Util.bmpToByteArray(bean.getBitmap(), 32);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string lets a WeChat response be matched to this request; it is the type
        // followed by the current time.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The timeline scene posts to WeChat Moments rather than to a chat.
        req.scene =  SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId="YOUR_WECHAT_APP_ID";
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    private void shareWeChat() {
        if (!DeviceUtils.isWeChatInstalled()) {
            ToastMakeUtils.getIntance().showToast("请先安装微信");
            return;
        }

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);

        LogUtil.i("微信分享朋友");

        //初始化一个WXWebpageObject对象，填写分享的网页地址
        WXWebpageObject wxObject = new WXWebpageObject();
        wxObject.webpageUrl = bean.getShareUrl();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(wxObject);
        msg.title = "人气地图";
        msg.title = "来自" + SPLoginMsg.getInstance().getUserInfo().getNickname() + "的分享";
        msg.description = bean.getContent();
        msg.thumbData = Util.bmpToByteArray(bean.getBitmap(), 32);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The session scene sends to a chat picked inside WeChat, which is what separates this row
        // from shareWeChatFriend.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId="YOUR_WECHAT_APP_ID";
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * Appends System.currentTimeMillis to type, so type "webpage" at millis 123 gives
     * "webpage123", and a null type gives just "123". Two calls in the same millisecond produce
     * the same string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
