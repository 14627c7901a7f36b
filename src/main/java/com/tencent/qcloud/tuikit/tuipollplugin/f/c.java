package com.tencent.qcloud.tuikit.tuipollplugin.f;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;

/**
 * The positive ("I know") button of the poll test dialog in PollUtils: it closes the dialog.
 */
public class c implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        TUIKitDialog.TUIIMUpdateDialog.getInstance().dismissDialog();
    }
}
