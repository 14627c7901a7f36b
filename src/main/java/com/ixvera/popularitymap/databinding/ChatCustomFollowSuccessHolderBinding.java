/*
 * Gives typed access to a chat item layout with one tip text view under a `LinearLayoutCompat`
 * root. `inflate` builds the view from `R.layout.chat_custom_follow_success_holder` and passes it
 * to `bind`, which requires `tv_tip` to be present beneath the root.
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

public final class ChatCustomFollowSuccessHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvTip;

    private ChatCustomFollowSuccessHolderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCustomFollowSuccessHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCustomFollowSuccessHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only shapes the layout params, and the `addView`
        // call below handles attachment.
        View root = inflater.inflate(R.layout.chat_custom_follow_success_holder, parent, false);
        if (attachToParent) {
            // Requires a non-null `parent` when `attachToParent` is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCustomFollowSuccessHolderBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup is made, so the sole way out through the break is a missing `tv_tip`,
        // and `id` then names it.
        missingId: {
            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root must be a `LinearLayoutCompat`; otherwise this cast throws
            // `ClassCastException` after the lookup succeeded.
            return new ChatCustomFollowSuccessHolderBinding((LinearLayoutCompat) rootView, tvTip);
        }
        // Produces the resource name of the missing view for the exception text instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
