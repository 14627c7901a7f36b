/*
 * Gives typed access to a chat item layout that shows a user's profile details and tip text. It
 * holds twelve required children (images, containers, a `RecyclerView` and text views) under a
 * `LinearLayoutCompat` root. `inflate` creates the view tree from
 * `R.layout.chat_custom_first_chat_holder` and hands it to `bind`. `bind` looks up every child by
 * ID in a fixed order and either builds the binding with all twelve or throws naming the first
 * absent one. The constructor only stores references, so a binding always holds non-null views for
 * every field.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatCustomFirstChatHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivCertifyState;

    @NonNull
    public final AppCompatImageView ivGender;

    /**
     * Typed as `RoundedImageView` from the rounded-image library, not an AppCompat view, so the
     * lookup below is cast to that class.
     */
    @NonNull
    public final RoundedImageView ivUserHead;

    @NonNull
    public final LinearLayoutCompat llName;

    @NonNull
    public final LinearLayoutCompat llUserMsg;

    /**
     * The field and its resource ID keep the camel-case name `recyclerView`, unlike the snake_case
     * IDs of the other children.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvCity;

    @NonNull
    public final AppCompatTextView tvConstellation;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvUserDistance;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final AppCompatTextView tvUserState;

    /**
     * Private: instances come only from `bind`, which has already checked every argument for null.
     */
    private ChatCustomFirstChatHolderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGender,
            @NonNull RoundedImageView ivUserHead, @NonNull LinearLayoutCompat llName,
            @NonNull LinearLayoutCompat llUserMsg, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvConstellation,
            @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvUserDistance,
            @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserState) {
        this.rootView = rootView;
        this.ivCertifyState = ivCertifyState;
        this.ivGender = ivGender;
        this.ivUserHead = ivUserHead;
        this.llName = llName;
        this.llUserMsg = llUserMsg;
        this.recyclerView = recyclerView;
        this.tvCity = tvCity;
        this.tvConstellation = tvConstellation;
        this.tvTip = tvTip;
        this.tvUserDistance = tvUserDistance;
        this.tvUserName = tvUserName;
        this.tvUserState = tvUserState;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCustomFirstChatHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCustomFirstChatHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that, when `attachToParent` is true, the `addView` call
        // below is the only place the view is added.
        View root = inflater.inflate(R.layout.chat_custom_first_chat_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCustomFirstChatHolderBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets `id` before searching, so a break always leaves the failing ID in
        // `id`. For example, if all views are present except `tv_city`, the first six lookups
        // succeed, the seventh breaks, and the five lookups after it never run.
        missingId: {
            id = R.id.iv_certify_state;
            AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
            if (ivCertifyState == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_user_msg;
            LinearLayoutCompat llUserMsg = ViewBindings.findChildViewById(rootView, id);
            if (llUserMsg == null) {
                break missingId;
            }

            // Note the camel-case ID here; renaming it in the layout changes this constant and the
            // field's name together.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_city;
            AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_constellation;
            AppCompatTextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
            if (tvConstellation == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_user_distance;
            AppCompatTextView tvUserDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDistance == null) {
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

            // Reached only after all twelve lookups returned non-null. The cast still requires the
            // root itself to be a `LinearLayoutCompat`.
            return new ChatCustomFirstChatHolderBinding((LinearLayoutCompat) rootView, ivCertifyState,
                    ivGender, ivUserHead, llName, llUserMsg, recyclerView, tvCity, tvConstellation,
                    tvTip, tvUserDistance, tvUserName, tvUserState);
        }
        // `getResourceName` maps the failing ID to its full name, such as `...:id/tv_user_state`,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
