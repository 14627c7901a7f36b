/*
 * Binds the activity_my_airy_bean_exchange_vip layout: a header wrapped in
 * CommonActionBarWhiteBinding, a RecyclerView, a SmartRefreshLayout and two AppCompatTextViews.
 * Callers use inflate to create the layout, or bind for a tree they already have. bind checks the
 * five ids in declaration order and builds the object only when all exist. The id of the first
 * missing view becomes part of the thrown exception.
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
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityMyAiryBeanExchangeVipBinding implements ViewBinding {
    /**
     * RelativeLayout root returned by getRoot; the cast in bind requires the layout's top element
     * to be this type or a subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding rather than a View, so header children are reached through head and not
     * through this class.
     */
    @NonNull
    public final CommonActionBarWhiteBinding head;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView tvAllBean;

    @NonNull
    public final AppCompatTextView tvExchangeVip;

    private ActivityMyAiryBeanExchangeVipBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonActionBarWhiteBinding head, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvAllBean,
            @NonNull AppCompatTextView tvExchangeVip) {
        this.rootView = rootView;
        this.head = head;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvAllBean = tvAllBean;
        this.tvExchangeVip = tvExchangeVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAiryBeanExchangeVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a free-standing root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAiryBeanExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps root equal to the inflated
        // layout; if attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_airy_bean_exchange_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAiryBeanExchangeVipBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the constructor and jumps straight to the error
        // path, with id still set to the view that failed.
        missingId: {
            id = R.id.head;
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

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

            id = R.id.tv_all_bean;
            AppCompatTextView tvAllBean = ViewBindings.findChildViewById(rootView, id);
            if (tvAllBean == null) {
                break missingId;
            }

            id = R.id.tv_exchange_vip;
            AppCompatTextView tvExchangeVip = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeVip == null) {
                break missingId;
            }

            return new ActivityMyAiryBeanExchangeVipBinding((RelativeLayout) rootView, binding_head,
                    recyclerView, refreshLayout, tvAllBean, tvExchangeVip);
        }
        // For example, a missing tv_exchange_vip leaves id as R.id.tv_exchange_vip, and
        // getResourceName expands it to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
