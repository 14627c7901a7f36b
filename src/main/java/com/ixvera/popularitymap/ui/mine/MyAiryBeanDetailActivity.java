/*
 * Shows a three-tab pager of bean records: all, received and sent. Each tab is an AiryBeanFragment
 * built with its tab index, and the pager opens on the tab given by the "index" intent extra. The
 * header's right button asks AirBeanPresenter for the "gasLegumesExchange" agreement text and
 * shows it in a TipDialog. The calendar icon opens a date-range dialog, and the chosen range goes
 * to the fragment on the current page. Tab names and fragments are added in the same order, so
 * position i in one list belongs to position i in the other.
 */
package com.ixvera.popularitymap.ui.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.CalendarBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.popularitymap.databinding.ActivityMyAiryBeanDetailBinding;
import com.ixvera.popularitymap.ui.dialog.CalendarPreviousDialog;
import com.ixvera.popularitymap.ui.dialog.TipDialog;
import com.ixvera.popularitymap.ui.mine.fragment.AiryBeanFragment;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAiryBeanDetailActivity extends BaseThemeActivity<ActivityMyAiryBeanDetailBinding> implements View.OnClickListener {

    /**
     * Tab titles, filled once in initData. Entry i labels the fragment at index i of
     * mFragmentList.
     */
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Kept as a field so the calendar callback can reach the fragment behind the current pager
     * position.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Created on the first calendar tap and reused after that, so its listener is attached only
     * once.
     */
    private CalendarPreviousDialog calendarDialog;
    private AirBeanPresenter presenter;

    @Override
    protected ActivityMyAiryBeanDetailBinding getViewBinding() {
        // The status bar is made transparent with dark icons before inflation. The content then
        // starts under the bar, which is why ivStatus is resized in initData.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMyAiryBeanDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // ivStatus works as a spacer as tall as the status bar, so the header text does not sit
        // under the transparent bar.
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);

        binding.head.tvPageName.setText("气豆明细");

        binding.head.tvBarRight.setVisibility(View.VISIBLE);
        Drawable drawable = UIUtils.getDrawable(R.drawable.question);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set to
        // its size or the icon does not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.head.tvBarRight.setCompoundDrawables(drawable, null, null, null);
        binding.head.tvBarRight.setCompoundDrawablePadding(UIUtils.dip2Px(5));
        binding.head.tvBarRight.setTextColor(UIUtils.getColor(R.color.color_666666));
        binding.head.tvBarRight.setText("兑换说明");

        // The "index" extra picks the starting tab. A missing extra gives 0, the "all" tab.
        int index = getIntent().getIntExtra("index", 0);

        mTabNames.add("全部");
        mTabNames.add("收到的气豆");
        mTabNames.add("发出的气豆");

        // The getInstance argument equals the tab position: 0 for all, 1 for received, 2 for sent.
        mFragmentList.add(AiryBeanFragment.getInstance(0));
        mFragmentList.add(AiryBeanFragment.getInstance(1));
        mFragmentList.add(AiryBeanFragment.getInstance(2));


        ViewPagerWhitTitleAdapter mViewPagerWhitTitleAdapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(), mFragmentList, mTabNames);
        binding.viewPager.setAdapter(mViewPagerWhitTitleAdapter);
        // With three pages the limit is 2, so every page stays alive and switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);  //缓存的页数
        binding.tab.setupWithViewPager(binding.viewPager);
        // This runs after the adapter is attached, because the pager has no pages to select before
        // that.
        binding.viewPager.setCurrentItem(index);

        // Errors are logged and shown as a toast. The agreement text is only shown when the result
        // comes from the exchange-notes key.
        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {

            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void AgreementSuccess(String apiName, String data) {
                if ("gasLegumesExchange".equals(apiName)) {
                    TipDialog tipDialog = new TipDialog(mContext, "兑换说明", data);
                    tipDialog.show();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.ivCalendar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_bar_right:
                // The reply comes back through AgreementSuccess above, which opens the TipDialog.
                presenter.getAgreement("gasLegumesExchange");
                break;
            case R.id.iv_calendar:
                showCalendar();
                break;
        }
    }

    private void showCalendar() {
        if (calendarDialog == null) {
            calendarDialog = new CalendarPreviousDialog(mContext);
            calendarDialog.setOnClickListener(new CalendarPreviousDialog.OnAgreementListener() {
                @Override
                public void onAgree(CalendarBean start, CalendarBean end) {
                    // The range is applied only to the fragment on screen; the other tabs keep
                    // whatever range they had. The cast relies on every page being an
                    // AiryBeanFragment.
                    int position = binding.viewPager.getCurrentItem();
                    AiryBeanFragment fragment = (AiryBeanFragment) mFragmentList.get(position);
                    // A missing end of the range becomes an empty string. For example, a start
                    // date with a null end calls setTime(start.getYmdStr(), "").
                    fragment.setTime(start == null ? "" : start.getYmdStr(), end != null ? end.getYmdStr() : "");
                }
            });
        }
        calendarDialog.show();
    }
}
