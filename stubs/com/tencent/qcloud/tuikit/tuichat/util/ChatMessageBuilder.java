/**
 * Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): makes IM messages for the
 * chat page and turns IM messages into message beans (custom ones by their registered businessID, see
 * TUIChatService).
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageBuilder {

    public static TUIMessageBean buildTextMessage(String text) {
        return buildMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** A custom message: data is its payload (a JSON text), description its summary. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        byte[] bytes = data == null ? null : data.getBytes(StandardCharsets.UTF_8);
        return buildMessage(V2TIMManager.getMessageManager().createCustomMessage(bytes, description, extension));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return buildMessage(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    public static TUIMessageBean buildVideoMessage(String videoPath) {
        // The type is always "mp4", the duration 0 and the snapshot path null, whatever the file
        // is; TUIKit's own builder takes the snapshot and duration as arguments.
        return buildMessage(V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", 0, null));
    }

    /** A text message quoting repliedMessage. */
    public static TUIMessageBean buildReplyMessage(String text, TUIMessageBean repliedMessage) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        try {
            JSONObject reply = new JSONObject();
            reply.put("messageID", repliedMessage.getId());
            reply.put("messageAbstract", repliedMessage.onGetDisplayString());
            reply.put("messageSender", repliedMessage.getSender());
            message.setCloudCustomData(new JSONObject().put(ReplyMessageBean.KEY, reply).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return buildMessage(message);
    }

    /** The bean for an IM message, or null for null. */
    public static TUIMessageBean buildMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return null;
        }
        TUIMessageBean bean;
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = isReply(v2TIMMessage) ? new ReplyMessageBean() : new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                bean = new VideoMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = newCustomBean(v2TIMMessage);
                break;
            default:
                bean = new CustomMessageBean();
                break;
        }
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }

    public static List<TUIMessageBean> buildMessages(List<V2TIMMessage> messages) {
        List<TUIMessageBean> beans = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            beans.add(buildMessage(message));
        }
        return beans;
    }

    /** The "businessID" of a custom message's JSON payload, or null. */
    public static String getBusinessID(V2TIMMessage message) {
        if (message == null || message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return null;
        }
        try {
            return new JSONObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8))
                    .optString("businessID", null);
        } catch (JSONException e) {
            return null;
        }
    }

    private static boolean isReply(V2TIMMessage message) {
        String data = message.getCloudCustomData();
        if (data == null) {
            return false;
        }
        try {
            return new JSONObject(data).has(ReplyMessageBean.KEY);
        } catch (JSONException e) {
            return false;
        }
    }

    private static TUIMessageBean newCustomBean(V2TIMMessage message) {
        Class<? extends TUIMessageBean> beanClass = TUIChatService.getMessageBeanClass(getBusinessID(message));
        if (beanClass == null) {
            return new CustomMessageBean();
        }
        try {
            return beanClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + beanClass.getName(), e);
        }
    }
}
