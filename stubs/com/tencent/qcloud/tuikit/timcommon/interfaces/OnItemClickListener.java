/** Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served here): clicks on a message row; position is the adapter position. */
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface OnItemClickListener {

    default void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
    }

    default void onMessageClick(View view, int position, TUIMessageBean messageBean) {
    }

    default void onUserIconClick(View view, int position, TUIMessageBean messageBean) {
    }

    default void onUserIconLongClick(View view, int position, TUIMessageBean messageBean) {
    }

    default void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {
    }

    default void onTextSelected(View view, int position, TUIMessageBean messageBean) {
    }

    default void onMessageReadStatusClick(View view, TUIMessageBean messageBean) {
    }
}
