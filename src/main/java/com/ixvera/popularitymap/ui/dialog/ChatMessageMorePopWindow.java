/*
 * Shows a wrap-content popup menu with four items and reports which one was tapped, as an index
 * from 0 to 3, through MyOnClick. The constructor calls init once to inflate, bind and wire the
 * layout. The callback is read at tap time, so setMyOnClick can be called after construction.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.databinding.PopChatMessageMoreBinding;

public class ChatMessageMorePopWindow extends PopupWindow {
    public MyOnClick mClick;
    /**
     * Activity whose layout inflater builds the popup content.
     */
    private  Activity mContext;
    private PopChatMessageMoreBinding binding;

    public void setMyOnClick(MyOnClick Click) {
        mClick = Click;
    }

    public ChatMessageMorePopWindow(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_chat_message_more, null);
        binding = PopChatMessageMoreBinding.bind(contentView);
        // 设置弹窗的View
        this.setContentView(contentView);
        this.setClippingEnabled(true);
        // 设置弹出窗体的宽和高
        this.setAnimationStyle(R.style.AppTheme);
        // Width and height follow the inflated content.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 触摸内容区域时关闭弹出框
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // Touches that reach the root view itself, not consumed by a clickable child, dismiss
            // the popup and are consumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        // Each item sends a fixed index: 0 for tvScanCode, 1 for tvClearAllNoRead, 2 for
        // tvDeleteAllChat and 3 for tvMessageSetting; with no listener set, the tap does nothing.
        binding.tvScanCode.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.ivConfirm(0);
            }
        });

        binding.tvClearAllNoRead.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.ivConfirm(1);
            }
        });

        binding.tvDeleteAllChat.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.ivConfirm(2);
            }
        });

        binding.tvMessageSetting.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.ivConfirm(3);
            }
        });
    }


    @Override

    public void dismiss() {

        super.dismiss();

    }




    /**
     * Receives the 0-based index of the tapped menu item.
     */
    public interface MyOnClick {
        void ivConfirm(int pos);
    }

}
