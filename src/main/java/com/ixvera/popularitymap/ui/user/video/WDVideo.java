/*
 * A video player view that extends the library's standard player with its own layout and hides the
 * bottom control bar, the current-time text, the progress bar and the total-time text once the
 * parent has set itself up. All three constructors pass straight to the matching parent
 * constructor.
 */
package com.ixvera.popularitymap.ui.user.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvera.popularitymap.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class WDVideo extends StandardGSYVideoPlayer {

    public WDVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public WDVideo(Context context) {
        super(context);
    }

    public WDVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // initView runs after super.init because its lookups depend on the views of the layout
        // named by getLayoutId being present in the view.
        initView();
    }

    private void initView() {
        LinearLayout layoutBottom = findViewById(R.id.layout_bottom);
        TextView currentTime=findViewById(R.id.current);
        SeekBar seekBar=findViewById(R.id.progress);
        TextView totalTime=findViewById(R.id.total);

        layoutBottom.setVisibility(GONE);
        currentTime.setVisibility(GONE);
        seekBar.setVisibility(GONE);
        totalTime.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain views with the ids layout_bottom, current, progress and total,
        // because initView calls setVisibility on each lookup without a null check.
        return R.layout.wd_sample_video;
    }
}
