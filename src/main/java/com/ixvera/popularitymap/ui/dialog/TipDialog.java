/*
 * Shows a title and a message that may be HTML, with clickable links and a close icon that also
 * notifies a listener.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.databinding.DialogTipBinding;
import com.wd.libcommon.utils.StringUtil;

public class TipDialog extends Dialog {

    private String msg;//显示内容
    private OnListener onListener;
    private String title;
    private DialogTipBinding binding;

    public TipDialog(Context context, String title, String msg) {
        super(context);
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 设置成透明


        int mWindowHeight = SPCacheUtil.getInstance().getIntPres("WindowHeight");
        // Caps the message at 60% of the stored window height, so 2000 px gives a 1200 px limit;
        // longer text scrolls through the movement method set below.
        binding.tvContent.setMaxHeight((int) (mWindowHeight * 0.6));

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        // Strings that StringUtil.isHtml accepts are rendered as markup, and all others as plain
        // text.
        if (StringUtil.isHtml(msg)){
            binding.tvContent.setText(Html.fromHtml(msg));
        }else{
            binding.tvContent.setText(msg);
        }
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        setCancelable(true);
        // Back and outside taps cancel without calling onListener; only the close icon reports to
        // it.
        setCanceledOnTouchOutside(true);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onListener!=null){
                    onListener.onClick();
                }
            }
        });
    }

    public void setOnClickListener(OnListener listener) {
        onListener = listener;
    }

    public interface OnListener {
        void onClick();
    }

}
