/*
 * Shows a bottom-sliding action sheet with a video choice, a picture choice and cancel, plus an
 * optional title. Each choice dismisses the sheet and then reports a fixed integer through
 * OnSelectValueListener: 0 for the video item and 1 for the picture item. The title is set before
 * setContentView and read in onViewCreated. An empty title hides both the title text and its
 * separator view.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.utils.AnimationUtil;

import razerdp.basepopup.BasePopupWindow;

public class SelectPhotoVideoWindow extends BasePopupWindow {
    private OnSelectValueListener listener;
    private String title;
    private TextView tvTitle;

    public SelectPhotoVideoWindow(Context context, OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.popup_select_photo_video);
        setShowAnimation(AnimationUtil.bottomInmAnim());
        setDismissAnimation(AnimationUtil.bottomOutAnim());
    }

    public SelectPhotoVideoWindow(Context context,String title, OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        setContentView(R.layout.popup_select_photo_video);
        setShowAnimation(AnimationUtil.bottomInmAnim());
        setDismissAnimation(AnimationUtil.bottomOutAnim());
    }

    @Override
    public void onViewCreated(View contentView) {

        tvTitle = contentView.findViewById(R.id.tv_title);
        View viewTitle = contentView.findViewById(R.id.view_title);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_select_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the callback, so the caller's handler runs with
                // the popup already closing.
                dismiss();
                if (listener!=null){
                    // 0 identifies the video entry to the caller.
                    listener.onSelect(0);
                }
            }
        });
        contentView.findViewById(R.id.tv_select_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener!=null){
                    // 1 identifies the picture entry to the caller.
                    listener.onSelect(1);
                }
            }
        });

        // A null or empty title hides the separator as well, so no empty header band is left.
        if (TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
            viewTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            viewTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        /**
         * Receives 0 for video or 1 for picture.
         */
        void onSelect(int value);
    }
}
