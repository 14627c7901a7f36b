/*
 * Binds the activity_my_airy_bean_detail layout to a white header binding, an AppCompatImageView,
 * a TabLayout and a ViewPager. inflate builds the tree and forwards it to bind, which finds the
 * four children in order and throws for the first one absent, so a returned instance never holds
 * an unset field.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.popularitymap.R;
import com.google.android.material.tabs.TabLayout;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityMyAiryBeanDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind assumes the root is a LinearLayoutCompat and casts it without
     * checking.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CommonActionBarWhiteBinding head;

    @NonNull
    public final AppCompatImageView ivCalendar;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMyAiryBeanDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivCalendar,
            @NonNull TabLayout tab, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.head = head;
        this.ivCalendar = ivCalendar;
        this.tab = tab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAiryBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAiryBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching happens manually
        // so bind gets the inflated root, and parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_airy_bean_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAiryBeanDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id in id before searching, so on break the code below can report
        // exactly which view was missing.
        missingId: {
            id = R.id.head;
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

            id = R.id.iv_calendar;
            AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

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

            return new ActivityMyAiryBeanDetailBinding((LinearLayoutCompat) rootView, binding_head,
                    ivCalendar, tab, viewPager);
        }
        // Example: if the TabLayout is absent, the lookups of head and iv_calendar pass, id stays
        // R.id.tab, and the NullPointerException names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
