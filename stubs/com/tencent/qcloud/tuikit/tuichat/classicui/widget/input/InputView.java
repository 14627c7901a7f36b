/**
 * Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): the chat input, built in
 * code: a text field, a "more" button and a send button, over the "more" panel. The panel takes the id
 * resource "more_groups" of the application when it defines one, and shows the fragment given to
 * replaceMoreInput. What the user sends goes to the MessageHandler (the chat view).
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * Offers only a text field, a "+" button and a send button; TUIKit's own input also has voice and
 * emoji input.
 */
public class InputView extends LinearLayout {
    private final EditText mInputText;
    private final Button mMoreButton;
    private final Button mSendButton;
    private final FrameLayout mMoreGroups;
    private BaseInputFragment mMoreInputFragment;
    private MessageHandler mMessageHandler;

    /** Takes what the user sends. */
    public interface MessageHandler {
        void sendMessage(TUIMessageBean message);
    }

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        mInputText = new EditText(context);
        mMoreButton = new Button(context);
        mMoreButton.setText("+");
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        row.addView(mInputText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(mMoreButton);
        row.addView(mSendButton);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMoreGroups = new FrameLayout(context);
        int id = context.getResources().getIdentifier("more_groups", "id", context.getPackageName());
        mMoreGroups.setId(id != 0 ? id : View.generateViewId());
        mMoreGroups.setVisibility(GONE);
        addView(mMoreGroups, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mSendButton.setOnClickListener(v -> {
            String text = mInputText.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            mInputText.setText("");
            send(ChatMessageBuilder.buildTextMessage(text));
        });
        mMoreButton.setOnClickListener(v -> showMoreInput(mMoreGroups.getVisibility() != VISIBLE));
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public EditText getInputText() {
        return mInputText;
    }

    public Button getSendButton() {
        return mSendButton;
    }

    public Button getMoreButton() {
        return mMoreButton;
    }

    /** Mentions a user: appends "@name " to the text. */
    public void addInputText(String name, String id) {
        if (name == null || name.isEmpty()) {
            name = id;
        }
        appendText("@" + name + " ");
    }

    public void appendText(String text) {
        if (text == null) {
            return;
        }
        mInputText.append(text);
        mInputText.setSelection(mInputText.getText().length());
    }

    /** Hides the keyboard and the "more" panel. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInputText.getWindowToken(), 0);
        }
        mInputText.clearFocus();
        mMoreGroups.setVisibility(GONE);
    }

    /** The fragment the "more" panel shows. */
    public void replaceMoreInput(BaseInputFragment fragment) {
        mMoreInputFragment = fragment;
    }

    /** Sends the picture at path. */
    public void startSendMorePhoto(String path) {
        send(ChatMessageBuilder.buildImageMessage(path));
    }

    /** Sends the video at path. */
    public void startSendMoreVideo(String path) {
        send(ChatMessageBuilder.buildVideoMessage(path));
    }

    private void send(TUIMessageBean message) {
        if (mMessageHandler != null) {
            mMessageHandler.sendMessage(message);
        }
    }

    private void showMoreInput(boolean show) {
        mMoreGroups.setVisibility(show ? VISIBLE : GONE);
        if (!show || mMoreInputFragment == null || mMoreInputFragment.isAdded()) {
            return;
        }
        FragmentActivity activity = findActivity(getContext());
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(mMoreGroups.getId(), mMoreInputFragment).commitAllowingStateLoss();
        }
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
