/*
 * Shows one system notice passed in through the launching Intent. The header spacer takes the
 * status-bar height, and the title, creation time and HTML body are then filled in from the
 * serialized bean. The header's back button closes the screen.
 */
package com.ixvera.popularitymap.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.message.MessageListBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityMessageSystemNoticeDetailBinding;
import com.ixvera.popularitymap.widght.richtext.LinkMovementMethodExt;
import com.ixvera.popularitymap.widght.richtext.MImageGetter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.TimeUtil;

public class MessageSystemNoticeDetailActivity extends BaseThemeActivity<ActivityMessageSystemNoticeDetailBinding> implements View.OnClickListener {

    private MessageListBean bean;

    @Override
    protected ActivityMessageSystemNoticeDetailBinding getViewBinding() {
        // Makes the status bar transparent and switches it to light mode before the binding is
        // inflated and returned.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMessageSystemNoticeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The spacer view in the header takes the status bar's height, so the page content starts
        // below the transparent bar.
        ViewGroup.LayoutParams ivStatus = binding.head.ivStatus.getLayoutParams();
        ivStatus.height = StatusBarUtil.getStatusBarHeight(MessageSystemNoticeDetailActivity.this);
        binding.head.ivStatus.setLayoutParams(ivStatus);
        binding.head.tvPageName.setText("消息详情");
        Intent intent =getIntent();
        // Everything below depends on the "bean" extra; if it is absent, only the header is set
        // up.
        bean = (MessageListBean) intent.getSerializableExtra("bean");
        if (bean !=null){
            // A null title is shown as empty text.
            binding.tvMsgTitle.setText( bean.getTitle() ==null ? "" : bean.getTitle());
            // The creation time string is parsed with the year-month-day hour-minute-second format
            // into a long, then turned into display text by TimeUtil.changeShowTime.
            binding.tvMsgTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(bean.getCreateTime(),TimeUtil.Format_yMd_Hms)));
            Html.ImageGetter imageGetter = new MImageGetter(binding.tvMsgContent, this);
            // The body is parsed as HTML. Images are requested from an MImageGetter built with the
            // content view, and no tag handler is passed.
            Spanned spanned = Html.fromHtml(bean.getContent(), imageGetter, null);
            binding.tvMsgContent.setText(spanned);
            // Touches on the text go through LinkMovementMethodExt, built with the activity's main
            // handler and ImageSpan.class.
            binding.tvMsgContent.setMovementMethod(LinkMovementMethodExt.getInstance(mainHandler, ImageSpan.class));
        }
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_page_back) {
            finish();
        }
    }


}
