/*
 * A transparent, wrap-content popup that offers three visibility options and passes a numeric code
 * for the chosen one to the listener set through setMyOnClick. A touch that reaches the root
 * content view closes the popup. The constructor runs init, which inflates and binds the layout,
 * sets the window properties and attaches the touch and click handlers. The popup is therefore
 * fully configured before any show call.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.databinding.PopUserDynamicsLimitsBinding;

//  弹窗的内容区域触摸即关闭
public class UserDynamicsLimitsMorePopWindow extends PopupWindow {
    private Activity mContext;
    private PopUserDynamicsLimitsBinding binding;
    /**
     * Stays null until setMyOnClick is called, and each click handler checks it, so option clicks
     * before then send nothing.
     */
    public MyOnClick mClick;

    public UserDynamicsLimitsMorePopWindow(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // 获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_user_dynamics_limits, null);
        // 拿到封装好的view
        binding = PopUserDynamicsLimitsBinding.bind(view);
        // 把拿到的view传进去
        setContentView(view);
        setClippingEnabled(true);
        setAnimationStyle(R.style.AppTheme);
        // 设置布局属性，设置成WrapContent基本常用了，懒得请愿间的去定义，属性 Width  Height
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // 获取焦点
        setFocusable(true);
        // 设置透明背景，ColorDrawable这个有透明度属性
        setBackgroundDrawable(new ColorDrawable(0));
        // 触摸弹窗内容即关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                dismiss();
                return true;
            }
        });

        //公开可见
        binding.tvPubliclyVisible.setOnClickListener(view1 -> {
            if (mClick != null)
                mClick.ivConfirm(3);
        });
        //好友可见
        binding.tvFriendsVisible.setOnClickListener(view1 -> {
            if (mClick != null)
                mClick.ivConfirm(2);
        });
        //私密
        binding.tvSecret.setOnClickListener(view1 -> {
            if (mClick != null)
                mClick.ivConfirm(1);
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setMyOnClick(MyOnClick click) {
        mClick = click;
    }

    public interface MyOnClick {
        void ivConfirm(int number);
    }
}
