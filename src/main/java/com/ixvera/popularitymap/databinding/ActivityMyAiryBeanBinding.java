/*
 * Connects the activity_my_airy_bean layout to typed references: a header bound through
 * CommonActionBarTransparentBinding, a RecyclerView, a SmartRefreshLayout, three RelativeLayout
 * containers and seven AppCompatTextViews. The inflate overloads create the view tree and pass it
 * to bind, which resolves the thirteen children one after another. It calls the private
 * constructor only when none is missing. Because every field is final and assigned once, a binding
 * never changes which views it points to after bind returns.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarTransparentBinding;

public final class ActivityMyAiryBeanBinding implements ViewBinding {
    /**
     * The top element of the layout; bind casts the passed view to RelativeLayout, so rootView
     * must really be one or the cast throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a View but a nested binding created from the view with id head, giving access to that
     * header's own children.
     */
    @NonNull
    public final CommonActionBarTransparentBinding head;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The three RelativeLayout rows and the text views below are each looked up by their own id,
     * so the layout must declare rl_all_bean, rl_can_withdraw and rl_cannot_withdraw as well as
     * every tv_ id used in bind.
     */
    @NonNull
    public final RelativeLayout rlAllBean;

    @NonNull
    public final RelativeLayout rlCanWithdraw;

    @NonNull
    public final RelativeLayout rlCannotWithdraw;

    @NonNull
    public final AppCompatTextView tvAllBean;

    @NonNull
    public final AppCompatTextView tvCanWithdraw;

    @NonNull
    public final AppCompatTextView tvCannotWithdraw;

    @NonNull
    public final AppCompatTextView tvExchangeVip;

    @NonNull
    public final AppCompatTextView tvLookAll;

    @NonNull
    public final AppCompatTextView tvRecharge;

    @NonNull
    public final AppCompatTextView tvWithdraw;

    /**
     * Private, so instances come only from bind, which passes a non-null reference for every
     * parameter.
     */
    private ActivityMyAiryBeanBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonActionBarTransparentBinding head, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlAllBean,
            @NonNull RelativeLayout rlCanWithdraw, @NonNull RelativeLayout rlCannotWithdraw,
            @NonNull AppCompatTextView tvAllBean, @NonNull AppCompatTextView tvCanWithdraw,
            @NonNull AppCompatTextView tvCannotWithdraw, @NonNull AppCompatTextView tvExchangeVip,
            @NonNull AppCompatTextView tvLookAll, @NonNull AppCompatTextView tvRecharge,
            @NonNull AppCompatTextView tvWithdraw) {
        this.rootView = rootView;
        this.head = head;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlAllBean = rlAllBean;
        this.rlCanWithdraw = rlCanWithdraw;
        this.rlCannotWithdraw = rlCannotWithdraw;
        this.tvAllBean = tvAllBean;
        this.tvCanWithdraw = tvCanWithdraw;
        this.tvCannotWithdraw = tvCannotWithdraw;
        this.tvExchangeVip = tvExchangeVip;
        this.tvLookAll = tvLookAll;
        this.tvRecharge = tvRecharge;
        this.tvWithdraw = tvWithdraw;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAiryBeanBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no layout params from
        // a parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAiryBeanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: inflating with a parent still lets the inflater build
        // matching layout params, and adding the view by hand afterwards keeps root pointing at
        // the layout's own top view rather than at parent. A null parent with attachToParent true
        // fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_airy_bean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAiryBeanBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for all failures: each lookup stores its id first,
        // so a break leaves id naming the view that was not found.
        missingId: {
            id = R.id.head;
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            // The header is wrapped right after its lookup, before the remaining ids are searched.
            CommonActionBarTransparentBinding binding_head = CommonActionBarTransparentBinding.bind(head);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_all_bean;
            RelativeLayout rlAllBean = ViewBindings.findChildViewById(rootView, id);
            if (rlAllBean == null) {
                break missingId;
            }

            id = R.id.rl_can_withdraw;
            RelativeLayout rlCanWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (rlCanWithdraw == null) {
                break missingId;
            }

            id = R.id.rl_cannot_withdraw;
            RelativeLayout rlCannotWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (rlCannotWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_all_bean;
            AppCompatTextView tvAllBean = ViewBindings.findChildViewById(rootView, id);
            if (tvAllBean == null) {
                break missingId;
            }

            id = R.id.tv_can_withdraw;
            AppCompatTextView tvCanWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvCanWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_cannot_withdraw;
            AppCompatTextView tvCannotWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvCannotWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_exchange_vip;
            AppCompatTextView tvExchangeVip = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeVip == null) {
                break missingId;
            }

            id = R.id.tv_look_all;
            AppCompatTextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
            if (tvLookAll == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            AppCompatTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null views.
            return new ActivityMyAiryBeanBinding((RelativeLayout) rootView, binding_head, recyclerView,
                    refreshLayout, rlAllBean, rlCanWithdraw, rlCannotWithdraw, tvAllBean,
                    tvCanWithdraw, tvCannotWithdraw, tvExchangeVip, tvLookAll, tvRecharge,
                    tvWithdraw);
        }
        // For example, with every view present except tv_recharge, id is R.id.tv_recharge at the
        // break and the exception message ends with that id's resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
