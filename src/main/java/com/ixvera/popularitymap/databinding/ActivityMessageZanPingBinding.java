/*
 * Ties the views of the activity_message_zan_ping layout to typed fields: a header wrapped in
 * CommonActionBarWhiteBinding, a RecyclerView, a SmartRefreshLayout and a LoadingLayout. Either
 * inflate builds the view tree and hands it to bind, or a caller passes an existing tree to bind
 * directly. bind looks up the four children in a fixed order and constructs the object only when
 * all are found, so every public field is set once and is non-null.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;
import com.wd.libviews.LoadingLayout.LoadingLayout;

public final class ActivityMessageZanPingBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; bind casts the passed root to
     * LinearLayoutCompat, so a layout whose top element is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CommonActionBarWhiteBinding head;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LoadingLayout stateView;

    private ActivityMessageZanPingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonActionBarWhiteBinding head, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LoadingLayout stateView) {
        this.rootView = rootView;
        this.head = head;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageZanPingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageZanPingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // parent without adding the view, and root stays the layout's own top view. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_message_zan_ping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageZanPingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so breaking out of this block leaves
        // the missing view's id behind for the error below.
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

            id = R.id.stateView;
            LoadingLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            return new ActivityMessageZanPingBinding((LinearLayoutCompat) rootView, binding_head,
                    recyclerView, refreshLayout, stateView);
        }
        // Example: if the RecyclerView is absent, the head lookup succeeds, id is left as
        // R.id.recyclerView, and getResourceName turns it into a package:type/entry string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
