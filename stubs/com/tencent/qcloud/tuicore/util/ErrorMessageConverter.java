/** Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served here): turns an IM error into a text for the user. */
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {

    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6014:
                return "未登录";
            case 10007:
                return "没有权限，不是群成员";
            case 10010:
                return "群组不存在";
            case 20007:
                return "对方已将你拉黑，消息发送失败";
            default:
                return msg == null || msg.isEmpty() ? "错误码 " + code : msg;
        }
    }
}
