package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for enviews (moe.codeest:enviews, not served here; part of a video renderer): the
 * loading mark of a player. Nothing loads here, so it is a plain view.
 */
public class ENDownloadView extends View {
    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
