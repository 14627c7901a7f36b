/*
 * Gives typed access to the views of the activity_user_detail layout, including a header and two
 * included sections that each get their own nested binding. The inflate overloads create the tree
 * and delegate to bind. bind looks up all thirty-one required children in a fixed order, wraps the
 * three included roots as it goes, and only then calls the private constructor. Any absent ID
 * aborts bind with a NullPointerException naming that ID. A returned binding therefore has every
 * field set, and callers can use them without null checks.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarTransparentBinding;

public final class ActivityUserDetailBinding implements ViewBinding {
    /**
     * Held as RelativeLayout because bind casts the given root to that type. The root itself is
     * never looked up by ID; only its children are.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Binding of the transparent header include rather than the raw view, so the header's inner
     * views are reached through this object.
     */
    @NonNull
    public final CommonActionBarTransparentBinding head;

    /**
     * The about and dynamics sections are includes, each wrapped in its own binding class from
     * this package. The matching tab entries further down each come as a layout, an image and a
     * text view sharing a name stem.
     */
    @NonNull
    public final IncludeUserDetailAboutBinding includeUserDetailAbout;

    @NonNull
    public final IncludeUserDetailDynamicsBinding includeUserDetailDynamics;

    @NonNull
    public final AppCompatImageView ivCertifyState;

    @NonNull
    public final AppCompatImageView ivFollowState;

    @NonNull
    public final AppCompatImageView ivGener;

    @NonNull
    public final AppCompatImageView ivHeadBg;

    @NonNull
    public final AppCompatImageView ivUserAboutTab;

    @NonNull
    public final AppCompatImageView ivUserDynamicsTab;

    @NonNull
    public final RoundedImageView ivUserHeader;

    @NonNull
    public final AppCompatImageView ivUserPhotoArrow;

    @NonNull
    public final LinearLayoutCompat llChat;

    @NonNull
    public final LinearLayoutCompat llFollow;

    @NonNull
    public final LinearLayoutCompat llUserAboutTab;

    @NonNull
    public final LinearLayoutCompat llUserDynamicsTab;

    @NonNull
    public final LinearLayoutCompat llUserLocationMsg;

    @NonNull
    public final LinearLayoutCompat llUserPhoto;

    /**
     * The refresh container from the layout; this class only finds it and does not configure it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlUserPhoto;

    @NonNull
    public final AppCompatTextView tvFollow;

    @NonNull
    public final AppCompatTextView tvUserAboutTab;

    @NonNull
    public final AppCompatTextView tvUserDistance;

    @NonNull
    public final AppCompatTextView tvUserDynamicsTab;

    @NonNull
    public final AppCompatTextView tvUserFollowNumber;

    @NonNull
    public final AppCompatTextView tvUserLocationAddress;

    @NonNull
    public final AppCompatTextView tvUserMarker;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final AppCompatTextView tvUserState;

    @NonNull
    public final AppCompatTextView tvUserVisitorNumber;

    @NonNull
    public final AppCompatTextView tvUserZanNumber;

    /**
     * Typed as plain View, so bind accepts view_head_interval whatever view class the layout uses
     * for it.
     */
    @NonNull
    public final View viewHeadInterval;

    /**
     * Private, so only bind creates instances, and every argument has come from a successful
     * lookup. The constructor stores the references without further checks.
     */
    private ActivityUserDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonActionBarTransparentBinding head,
            @NonNull IncludeUserDetailAboutBinding includeUserDetailAbout,
            @NonNull IncludeUserDetailDynamicsBinding includeUserDetailDynamics,
            @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivFollowState,
            @NonNull AppCompatImageView ivGener, @NonNull AppCompatImageView ivHeadBg,
            @NonNull AppCompatImageView ivUserAboutTab,
            @NonNull AppCompatImageView ivUserDynamicsTab, @NonNull RoundedImageView ivUserHeader,
            @NonNull AppCompatImageView ivUserPhotoArrow, @NonNull LinearLayoutCompat llChat,
            @NonNull LinearLayoutCompat llFollow, @NonNull LinearLayoutCompat llUserAboutTab,
            @NonNull LinearLayoutCompat llUserDynamicsTab,
            @NonNull LinearLayoutCompat llUserLocationMsg,
            @NonNull LinearLayoutCompat llUserPhoto, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlUserPhoto, @NonNull AppCompatTextView tvFollow,
            @NonNull AppCompatTextView tvUserAboutTab, @NonNull AppCompatTextView tvUserDistance,
            @NonNull AppCompatTextView tvUserDynamicsTab,
            @NonNull AppCompatTextView tvUserFollowNumber,
            @NonNull AppCompatTextView tvUserLocationAddress,
            @NonNull AppCompatTextView tvUserMarker, @NonNull AppCompatTextView tvUserName,
            @NonNull AppCompatTextView tvUserState,
            @NonNull AppCompatTextView tvUserVisitorNumber,
            @NonNull AppCompatTextView tvUserZanNumber, @NonNull View viewHeadInterval) {
        this.rootView = rootView;
        this.head = head;
        this.includeUserDetailAbout = includeUserDetailAbout;
        this.includeUserDetailDynamics = includeUserDetailDynamics;
        this.ivCertifyState = ivCertifyState;
        this.ivFollowState = ivFollowState;
        this.ivGener = ivGener;
        this.ivHeadBg = ivHeadBg;
        this.ivUserAboutTab = ivUserAboutTab;
        this.ivUserDynamicsTab = ivUserDynamicsTab;
        this.ivUserHeader = ivUserHeader;
        this.ivUserPhotoArrow = ivUserPhotoArrow;
        this.llChat = llChat;
        this.llFollow = llFollow;
        this.llUserAboutTab = llUserAboutTab;
        this.llUserDynamicsTab = llUserDynamicsTab;
        this.llUserLocationMsg = llUserLocationMsg;
        this.llUserPhoto = llUserPhoto;
        this.refreshLayout = refreshLayout;
        this.rlUserPhoto = rlUserPhoto;
        this.tvFollow = tvFollow;
        this.tvUserAboutTab = tvUserAboutTab;
        this.tvUserDistance = tvUserDistance;
        this.tvUserDynamicsTab = tvUserDynamicsTab;
        this.tvUserFollowNumber = tvUserFollowNumber;
        this.tvUserLocationAddress = tvUserLocationAddress;
        this.tvUserMarker = tvUserMarker;
        this.tvUserName = tvUserName;
        this.tvUserState = tvUserState;
        this.tvUserVisitorNumber = tvUserVisitorNumber;
        this.tvUserZanNumber = tvUserZanNumber;
        this.viewHeadInterval = viewHeadInterval;
    }

    /**
     * Returns the exact root given to bind, which is the top of the tree holding every bound
     * child.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attaching.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's own root rather than the
        // parent, which is the view bind needs. The parent here only supplies layout params. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the ID of the first missing view.
        int id;
        // This labeled block is the only way to reach the throw below. Each failed lookup breaks
        // out with id naming the ID not found, while full success returns from inside the block.
        missingId: {
            id = R.id.head;
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            // The found header view goes straight to its own binding's bind before the next ID is
            // tried. This order matters only for which absent ID gets reported first.
            CommonActionBarTransparentBinding binding_head = CommonActionBarTransparentBinding.bind(head);

            id = R.id.include_user_detail_about;
            View includeUserDetailAbout = ViewBindings.findChildViewById(rootView, id);
            if (includeUserDetailAbout == null) {
                break missingId;
            }
            // Both include sections follow the same pattern as the header: look up the include's
            // root by its ID, break if it is absent, then wrap it in its binding.
            IncludeUserDetailAboutBinding binding_includeUserDetailAbout = IncludeUserDetailAboutBinding.bind(includeUserDetailAbout);

            id = R.id.include_user_detail_dynamics;
            View includeUserDetailDynamics = ViewBindings.findChildViewById(rootView, id);
            if (includeUserDetailDynamics == null) {
                break missingId;
            }
            IncludeUserDetailDynamicsBinding binding_includeUserDetailDynamics = IncludeUserDetailDynamicsBinding.bind(includeUserDetailDynamics);

            id = R.id.iv_certify_state;
            // From here the plain view lookups continue in alphabetical ID order. Example: if both
            // ll_chat and tv_follow are absent, only ll_chat is named, because its lookup runs
            // first and breaks.
            AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
            if (ivCertifyState == null) {
                break missingId;
            }

            id = R.id.iv_follow_state;
            AppCompatImageView ivFollowState = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowState == null) {
                break missingId;
            }

            id = R.id.iv_gener;
            AppCompatImageView ivGener = ViewBindings.findChildViewById(rootView, id);
            if (ivGener == null) {
                break missingId;
            }

            id = R.id.iv_head_bg;
            AppCompatImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBg == null) {
                break missingId;
            }

            id = R.id.iv_user_about_tab;
            AppCompatImageView ivUserAboutTab = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAboutTab == null) {
                break missingId;
            }

            id = R.id.iv_user_dynamics_tab;
            AppCompatImageView ivUserDynamicsTab = ViewBindings.findChildViewById(rootView, id);
            if (ivUserDynamicsTab == null) {
                break missingId;
            }

            id = R.id.iv_user_header;
            RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHeader == null) {
                break missingId;
            }

            id = R.id.iv_user_photo_arrow;
            AppCompatImageView ivUserPhotoArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivUserPhotoArrow == null) {
                break missingId;
            }

            id = R.id.ll_chat;
            LinearLayoutCompat llChat = ViewBindings.findChildViewById(rootView, id);
            if (llChat == null) {
                break missingId;
            }

            id = R.id.ll_follow;
            LinearLayoutCompat llFollow = ViewBindings.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }

            id = R.id.ll_user_about_tab;
            LinearLayoutCompat llUserAboutTab = ViewBindings.findChildViewById(rootView, id);
            if (llUserAboutTab == null) {
                break missingId;
            }

            id = R.id.ll_user_dynamics_tab;
            LinearLayoutCompat llUserDynamicsTab = ViewBindings.findChildViewById(rootView, id);
            if (llUserDynamicsTab == null) {
                break missingId;
            }

            id = R.id.ll_user_location_msg;
            LinearLayoutCompat llUserLocationMsg = ViewBindings.findChildViewById(rootView, id);
            if (llUserLocationMsg == null) {
                break missingId;
            }

            id = R.id.ll_user_photo;
            LinearLayoutCompat llUserPhoto = ViewBindings.findChildViewById(rootView, id);
            if (llUserPhoto == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The generic lookup casts to SmartRefreshLayout at this assignment. A view with this
            // ID but another class throws ClassCastException rather than taking the missing-ID
            // path.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_user_photo;
            RelativeLayout rlUserPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlUserPhoto == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_user_about_tab;
            AppCompatTextView tvUserAboutTab = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAboutTab == null) {
                break missingId;
            }

            id = R.id.tv_user_distance;
            AppCompatTextView tvUserDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDistance == null) {
                break missingId;
            }

            id = R.id.tv_user_dynamics_tab;
            AppCompatTextView tvUserDynamicsTab = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDynamicsTab == null) {
                break missingId;
            }

            id = R.id.tv_user_follow_number;
            AppCompatTextView tvUserFollowNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUserFollowNumber == null) {
                break missingId;
            }

            id = R.id.tv_user_location_address;
            AppCompatTextView tvUserLocationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLocationAddress == null) {
                break missingId;
            }

            id = R.id.tv_user_marker;
            AppCompatTextView tvUserMarker = ViewBindings.findChildViewById(rootView, id);
            if (tvUserMarker == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_state;
            AppCompatTextView tvUserState = ViewBindings.findChildViewById(rootView, id);
            if (tvUserState == null) {
                break missingId;
            }

            id = R.id.tv_user_visitor_number;
            AppCompatTextView tvUserVisitorNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUserVisitorNumber == null) {
                break missingId;
            }

            id = R.id.tv_user_zan_number;
            AppCompatTextView tvUserZanNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUserZanNumber == null) {
                break missingId;
            }

            id = R.id.view_head_interval;
            View viewHeadInterval = ViewBindings.findChildViewById(rootView, id);
            if (viewHeadInterval == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. Swapping
            // two neighbours of the same type, such as two AppCompatTextView arguments, would
            // still compile but would store each view in the other's field.
            return new ActivityUserDetailBinding((RelativeLayout) rootView, binding_head,
                    binding_includeUserDetailAbout, binding_includeUserDetailDynamics,
                    ivCertifyState, ivFollowState, ivGener, ivHeadBg, ivUserAboutTab,
                    ivUserDynamicsTab, ivUserHeader, ivUserPhotoArrow, llChat, llFollow,
                    llUserAboutTab, llUserDynamicsTab, llUserLocationMsg, llUserPhoto,
                    refreshLayout, rlUserPhoto, tvFollow, tvUserAboutTab, tvUserDistance,
                    tvUserDynamicsTab, tvUserFollowNumber, tvUserLocationAddress, tvUserMarker,
                    tvUserName, tvUserState, tvUserVisitorNumber, tvUserZanNumber, viewHeadInterval);
        }
        // Reached only after a break. getResourceName turns the int ID into its package:id/entry
        // name, so the message ends in id/tv_user_zan_number when that is the first view not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
