/*
 * Gives typed access to a chat item layout with a follow text and a tip text under a
 * `LinearLayoutCompat` root. `inflate` creates the view from `R.layout.chat_custom_follow_holder`
 * and always finishes in `bind`. `bind` checks for `tv_follow` and then `tv_tip`, and fails on the
 * first one missing.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ChatCustomFollowHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvFollow;

    @NonNull
    public final AppCompatTextView tvTip;

    private ChatCustomFollowHolderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.tvFollow = tvFollow;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCustomFollowHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCustomFollowHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The view is attached afterwards, if
        // requested, so it is never added twice.
        View root = inflater.inflate(R.layout.chat_custom_follow_holder, parent, false);
        if (attachToParent) {
            // `attachToParent` true with a null `parent` throws `NullPointerException` here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCustomFollowHolderBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves `id` set to the view that was not found. Since `tv_follow` is checked
        // first, a layout missing both reports `tv_follow`.
        missingId: {
            id = R.id.tv_follow;
            AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Both children exist at this point. A root of another class makes this cast throw
            // `ClassCastException`.
            return new ChatCustomFollowHolderBinding((LinearLayoutCompat) rootView, tvFollow, tvTip);
        }
        // Converts the numeric ID into a resource name so the exception message names the layout
        // entry, e.g. one ending in `id/tv_tip`.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
