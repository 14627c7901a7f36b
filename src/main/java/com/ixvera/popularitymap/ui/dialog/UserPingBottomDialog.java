/*
 * A bottom-anchored comment sheet for one dynamics post that loads the post's comments 15 per page
 * through OtherUserPresenter. It shows them in a RecyclerView with pull-to-refresh and load-more,
 * and it opens a separate input dialog to comment on the post or reply to a comment. Both
 * constructors store the activity and the post bean before calling createView, which builds the
 * window, wires the presenter callbacks and requests the first page. Presenter callbacks drive
 * every list change: a success that alters data resets currentPage to 1 and reloads, and showUI
 * clears the adapter on page 1 before appending rows. currentPage and totalSize are shared between
 * the load-more handler and these callbacks.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsPingResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogUserPingSheetBinding;
import com.ixvera.popularitymap.ui.user.adapter.DynamicsPingOneRLAdapter;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.BaseBean.BaseBean;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.ToastMakeUtils;

import java.util.ArrayList;
import java.util.Objects;

import me.jessyan.autosize.AutoSizeCompat;

public class UserPingBottomDialog extends AppCompatDialog implements View.OnClickListener {

    private DialogUserPingSheetBinding binding;
    private BaseThemeActivity mActivity;
    private DynamicsPingOneRLAdapter rlAdapter;

    public UserPingBottomDialog(BaseThemeActivity mActivity, int position, UserDynamicsDetailBean bean) {
        // The post bean and activity must be assigned before createView, which reads the bean's id
        // for the first request and builds the presenter on the activity.
        super(adjustAutoSize(mActivity));
        this.mPosition = position;
        this.mActivity = mActivity;
        this.userDynamicsDetailBean = bean;
        createView();
    }

    /**
     * 对话框单独按宽度375进行屏幕适配
     */
    private static Context adjustAutoSize(Context base) {
        // Wraps the context with its own Resources copy, built from the same assets, metrics and
        // configuration. Every getResources call re-applies the width-375 density conversion, so
        // this dialog scales against a 375-wide design regardless of the activity's own setting.
        return new ContextWrapper(base) {
            private Resources mResources;
            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            }
            @Override
            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375);
                return mResources;
            }
        };
    }

    private OtherUserPresenter presenter;

    /**
     * The 1-based page most recently requested; load-more increments it, while refresh, comment
     * add and like reset it to 1.
     */
    private int currentPage = 1;
    /**
     * The total comment count from the last parsed page; load-more compares the adapter's row
     * count against it.
     */
    private int totalSize = 0;
    private UserDynamicsPingResultBean resultBean;
    private UserDynamicsDetailBean userDynamicsDetailBean;
    private int mPosition;

    /**
     * Returns the position passed to the first constructor; the second constructor leaves it at 0.
     */
    public int getmPosition() {
        return mPosition;
    }

    private void createView() {
        binding = DialogUserPingSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window win = Objects.requireNonNull(getWindow());

        WindowManager.LayoutParams params = win.getAttributes();

        // The width comes from the integer cached under WindowWidth, not from the display metrics
        // logged on the next line.
        params.width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        LogUtil.i("弹框大小：" + getContext().getResources().getDisplayMetrics().widthPixels + " " + SPCacheUtil.getInstance().getIntPres("WindowWidth") + "   最小保持在：" + UIUtils.dip2Px(250f));
        win.setAttributes(params);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation); // 添加动画
        win.setBackgroundDrawable(null);

        binding.ivClose.setOnClickListener(this);
        binding.tvComment.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);


        binding.stateView.showContent();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量" + rlAdapter.getData().size() + "   总数：" + totalSize);
                // For example, with totalSize 40 and 15 rows per page, pages 1 and 2 leave 30
                // rows, so page 3 is requested. Once 40 rows are shown, the else branch stops the
                // footer and shows the no-more toast.
                if (rlAdapter.getData().size() < totalSize) {
                    currentPage++;
                    presenter.getDynamicsPing(userDynamicsDetailBean.getId(), currentPage, 15);
                } else {
                    stopRefresh();
                    mActivity.toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                presenter.getDynamicsPing(userDynamicsDetailBean.getId(), currentPage, 15);
            }
        });

        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "  " + code + "   " + msg);
                // A failed load-more rolls the page back: if page 3 fails, currentPage returns to
                // 2 and the next load-more asks for page 3 again. The page > 1 guard keeps it from
                // dropping below 1.
                if (binding.refreshLayout.getState() == RefreshState.Loading && currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
                ToastMakeUtils.getIntance().showToast(msg);
            }

            //评论数据
            @Override
            public void getDynamicsPingSuccess(String result) {
                LogUtil.i("评价数据：" + result);
                resultBean = JSONObject.parseObject(result, UserDynamicsPingResultBean.class);
                // If parsing yields null, only the refresh indicators are stopped, and the list
                // and title stay as they were.
                if (resultBean != null) {
                    totalSize = resultBean.getTotal();
                    binding.tvTitle.setText(String.format("评论列表(%s)", totalSize));
                    showUI();
                } else {
                    stopRefresh();
                }
            }

            //添加评论
            @Override
            public void userDynamicCommentAddSuccess(String result, int position) {
                LogUtil.i("添加评论：" + result);
                // After a new comment, the post is queried again, page 1 is reloaded and the host
                // listener is notified.
                presenter.userDynamicQueryById(userDynamicsDetailBean.getId(), 0);
                currentPage = 1;
                presenter.getDynamicsPing(userDynamicsDetailBean.getId(), currentPage, 15);
                if (bottomClickListener != null) {
                    bottomClickListener.onPingRefresh();
                }

            }

            //点赞
            @Override
            public void userDynamicCommentLikeSuccess(String result, int position) {
                LogUtil.i("评论点赞：" + result);
                // A like success reloads from page 1, so the list is rebuilt with the server's
                // current like state.
                currentPage = 1;
                presenter.getDynamicsPing(userDynamicsDetailBean.getId(), currentPage, 15);
            }
        });

        currentPage = 1;
        presenter.getDynamicsPing(userDynamicsDetailBean.getId(), currentPage, 15);

    }

    private void showUI() {
        // The adapter, layout manager and item listeners are created once, on the first successful
        // page; later results only clear and append.
        if (rlAdapter == null) {
            rlAdapter = new DynamicsPingOneRLAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            binding.recyclerView.setAdapter(rlAdapter);

            rlAdapter.setOnAdapterStateListener(new DynamicsPingOneRLAdapter.OnItemClickListener() {
                //点点赞
                @Override
                public void OnItemZanClick(int position, String commentId, boolean isLiked) {
                    // isLiked picks between the like and the unlike request for that comment.
                    if (isLiked) {
                        presenter.userDynamicCommentLike(commentId, position);
                    } else {
                        presenter.userDynamicCommentNoLike(commentId, position);
                    }
                }

                //点回复
                @Override
                public void OnItemReplyClick(int position) {
                    //仅回复！
                    initInputTextMsgDialog("", rlAdapter.getData().get(position).getId(), rlAdapter.getData().get(position).getUserId(), position);
                }
            });
        } else {
            // A page-1 result replaces the rows, so the adapter is emptied before appending; later
            // pages are appended to the rows already shown.
            if (currentPage == 1) {
                rlAdapter.updateData(new ArrayList<>());
            }
        }
        rlAdapter.addData(resultBean.getRows());

        stopRefresh();
    }

    @Override
    public void onClick(View v) {
        // The comment field and the send button both open a top-level comment: empty reply comment
        // id, the post owner's user id and position -1.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_comment:
            case R.id.tv_send:
                //直接评论！
                initInputTextMsgDialog("", "", userDynamicsDetailBean.getUserId(), -1);
                break;
        }
    }

    private InputTextMsgDialog inputTextMsgDialog;

    private void initInputTextMsgDialog(String hint, String replayCommentId, String replayUserId, int position) {
        // Any earlier input dialog is dismissed and cancelled first, so only one exists and the
        // old listener, holding the old reply target, is dropped.
        if (null != inputTextMsgDialog) {
            if (inputTextMsgDialog.isShowing())
                inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
        // 初始化对话框
        inputTextMsgDialog = new InputTextMsgDialog(mActivity, R.style.dialog);
        inputTextMsgDialog.setHint(hint);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // The reply ids and position are those captured from this call; the presenter's
                // add-success callback then triggers the reload.
                presenter.userDynamicCommentAdd(msg, userDynamicsDetailBean.getId(), replayCommentId, replayUserId, position);
            }

            @Override
            public void dismiss() {
            }
        });
        inputTextMsgDialog.show();
    }

    /**
     * Both the footer and the header are finished after 300 ms, so callers need not know which
     * gesture started the request.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

    private OnBottomClickListener bottomClickListener;

    private BaseBean bean;

    public UserPingBottomDialog(Context context, BaseBean bean) {
        super(adjustAutoSize(context));
        this.bean = bean;
        // createView requests the comments of this post, through this activity.
        this.mActivity = (BaseThemeActivity) context;
        this.userDynamicsDetailBean = (UserDynamicsDetailBean) bean;
        createView();
    }

    public void setOnBottomClickListener(OnBottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public interface OnBottomClickListener {
        void onPingRefresh();
    }

}
