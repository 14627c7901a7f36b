/*
 * Binds the activity_my_friend_follow_fans_visitor layout to a white header binding, a TabLayout
 * and a ViewPager. inflate produces the tree and calls bind, which looks up the three children in
 * order and returns an instance only when all were found.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.popularitymap.R;
import com.google.android.material.tabs.TabLayout;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityMyFriendFollowFansVisitorBinding implements ViewBinding {
    /**
     * getRoot hands back this LinearLayoutCompat; bind casts the given root to it without a type
     * check.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CommonActionBarWhiteBinding head;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMyFriendFollowFansVisitorBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonActionBarWhiteBinding head, @NonNull TabLayout tab,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.head = head;
        this.tab = tab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyFriendFollowFansVisitorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFriendFollowFansVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false for the inflater, so the returned view is the layout root; parent
        // still supplies layout params, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_friend_follow_fans_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyFriendFollowFansVisitorBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it identifies the one view that
        // was missing.
        missingId: {
            id = R.id.head;
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMyFriendFollowFansVisitorBinding((LinearLayoutCompat) rootView,
                    binding_head, tab, viewPager);
        }
        // For instance, a layout lacking viewPager passes the head and tab checks, leaves id as
        // R.id.viewPager, and yields a NullPointerException naming it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
