/*
 * Shows a wrap-content popup with a delete entry and forwards a tap on that entry to a MyOnClick
 * callback.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.databinding.PopUserDynamicsDeleteBinding;

public class UserDynamicsDeletedPopWindow extends PopupWindow {
	private PopUserDynamicsDeleteBinding binding;
	public MyOnClick mClick;
	private Activity mContext;

	public UserDynamicsDeletedPopWindow(Activity mContext) {
		super(mContext);
		this.mContext = mContext;


		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popView = inflater.inflate(R.layout.pop_user_dynamics_delete, null);
		binding = PopUserDynamicsDeleteBinding.bind(popView);
		setContentView(popView);
		setClippingEnabled(true);
		setAnimationStyle(R.style.AppTheme);
		setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// Being focusable with a background set, the popup also closes on outside taps and on
		// back.
		setFocusable(true);
		// Fully transparent color.
		ColorDrawable dw = new ColorDrawable(0x0000);
		setBackgroundDrawable(dw);

		//触摸弹窗内容时popupWindow消失
		popView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();//点击自动隐藏
				return true;
			}
		});

		//确认点击事件
		binding.tvDelete.setOnClickListener(v -> {
			// The confirm callback always receives 0, and the popup is not dismissed here.
			if(mClick != null){
				mClick.ivConfirm(0);
			}
		});

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * 设置点击事件
	 */
	public void setMyOnClick(MyOnClick click) {
		this.mClick = click;
	}

	public interface MyOnClick {
		void ivConfirm(int integer);

	}

}
