/*
 * Shows a single-button tip dialog that cannot be dismissed by the back key or an outside touch.
 * The title, content and button text given to the constructor are applied in onCreate only when
 * non-empty, so the layout's own text stays otherwise. Tapping the button only calls the
 * registered OnAgreementListener and does not close the dialog itself. The start, stop and
 * back-press overrides add logging and defer to the superclass.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.utils.LogUtil;

public class OneTipDialog extends AppCompatDialog {
    private OnAgreementListener agreementListener;
    private String title;
    private String agree;
    private String content;

    public OneTipDialog(Context context, String title, String content, String agree) {
        super(context);
        this.title = title;
        this.content = content;
        this.agree = agree;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.i("PrivacyTipsDialog ：onCreate");
        setContentView(R.layout.dialog_one_tip);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvContent = findViewById(R.id.tv_content);
        Window window = getWindow();
        window.getAttributes();
        // Clears the window background so only the layout's own drawn background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(agree)) {
            tvAgree.setText(agree);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // With cancelable false, the back-press override's call to super does not close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, the tap does nothing.
                if (agreementListener != null) {
                    agreementListener.onAgree();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("PrivacyTipsDialog ：onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ：onStop");
    }

    /**
     * Replaces any earlier listener; set it before the button can be tapped.
     */
    public void setOnClickListener(OnAgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public interface OnAgreementListener {
        void onAgree();
    }
}
