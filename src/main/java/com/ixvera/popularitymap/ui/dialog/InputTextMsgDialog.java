/*
 * Shows a bottom-anchored, full-width text input dialog that opens with the keyboard visible and
 * dims the host activity. The constructor runs init, which builds the view and wires the submit,
 * editor-action, layout and key listeners, and then setLayout, which positions the window and
 * registers a keyboard listener that dismisses the dialog when the keyboard hides. Submitting
 * trimmed, non-empty text hands it to OnTextSendListener.onTextSend and dismisses; empty text
 * shows a toast instead. Dismissal goes through the overridden dismiss, which hides the keyboard,
 * restores the activity's alpha and dim flag, and then calls the listener's dismiss.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogInputTextMsgBinding;
import com.ixvera.popularitymap.listener.SoftKeyBoardListener;

import me.jessyan.autosize.AutoSizeCompat;

public class InputTextMsgDialog extends AppCompatDialog {
    private DialogInputTextMsgBinding binding;
    private InputMethodManager imm;
    private OnTextSendListener mOnTextSendListener;

    /**
     * Holds the keyboard height last measured by the layout listener; dismiss resets it to 0.
     */
    private int mLastDiff = 0;

    private Activity mActivity;


    /**
     * init must come first, because it sets the content view and setLayout then adjusts the same
     * window.
     */
    public InputTextMsgDialog(Activity activity, int themeResId) {
        super(adjustAutoSize(activity),themeResId);
        this.mActivity = activity;
        init();
        setLayout();
    }


    /**
     * Returns a wrapper with its own Resources copy; each getResources call re-applies AutoSize's
     * 375-width density to that copy.
     */
    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                //按375宽度适配后返回
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375f);
                return mResources;
            }
        };
    }



    /**
     * A null or empty hint is ignored, so the layout's own hint remains.
     */
    public void setHint(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            binding.etInputMessage.setHint(hintText);
        }

    }

    private void init() {
        binding = DialogInputTextMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Focusing the field here means the keyboard that setLayout asks to be visible opens on
        // this input.
        binding.etInputMessage.requestFocus();
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so whitespace-only input counts as empty: "  " becomes ""
                // and shows the toast.
                String msg = binding.etInputMessage.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    // The listener must be set before a non-empty submit, since this call is not
                    // guarded the way dismiss guards it.
                    mOnTextSendListener.onTextSend(msg);
                    imm.showSoftInput(binding.etInputMessage, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(binding.etInputMessage.getWindowToken(), 0);
                    binding.etInputMessage.setText("");
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "请输入文字", Toast.LENGTH_SHORT).show();
                }
                // The field is cleared in both branches, including after an empty attempt.
                binding.etInputMessage.setText("");
            }
        });

        binding.etInputMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                LogUtil.i("数据：" + actionId + "    " + event);

                // DONE and IME_NULL (the enter key) are consumed and close the dialog without
                // passing any text to the listener.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_NULL:
                        // Unlike the submit button, this checks the untrimmed length, so "  "
                        // passes and dismisses the dialog.
                        if (binding.etInputMessage.getText().length() > 0) {
                            imm.hideSoftInputFromWindow(binding.etInputMessage.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), "请输入文字", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case EditorInfo.IME_ACTION_SEND:
                        // There is no break, so SEND dismisses and then falls into default,
                        // returning false and leaving the event unconsumed.
                        dismiss();
                    default:
                        return false;
                }
            }
        });

        binding.etInputMessage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        // Runs on each layout pass: for example, a root height of 2000 with a visible frame bottom
        // of 1200 gives a keyboard height of 800.
        binding.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                //获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //获取键盘高度
                int keyboardHeight = screenHeight - rect.bottom;
                LogUtil.i("软键盘高度：" + keyboardHeight);
                mLastDiff = keyboardHeight;
            }
        });

        // Only the first back event (repeat count 0) dismisses; returning false lets the dialog's
        // own back handling run as well.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }




    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCancelable(true);
        // Asks the system to show the keyboard when the dialog window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Dims the host by setting its alpha to 0.7 and adding FLAG_DIM_BEHIND; dismiss sets the
        // alpha back to 1 and clears the flag.
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 0.7f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(params);
        }

        // Because the dialog dismisses whenever the keyboard hides, closing the keyboard also
        // closes the dialog.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.e("键盘弹出");
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.e("键盘隐藏");
                dismiss();
            }
        });

    }





    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
        /**
         * Called at the end of every pass through the overridden dismiss, after the dialog is
         * gone.
         */
        void dismiss();
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden first, while the input's window token is still valid, before
        // super.dismiss detaches the view.
        closeSoftKeyboard();
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 1f;
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(params);
        }

        super.dismiss();

        mLastDiff = 0;
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 关闭软键盘
     */
    protected void closeSoftKeyboard() {
        // Any exception is logged and swallowed, so dismiss still restores the activity and closes
        // the dialog.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was opened explicitly by the user.
                inputMethodManager.hideSoftInputFromWindow(binding.etInputMessage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            LogUtil.e("Exception:  " + e);
        }
    }


}
