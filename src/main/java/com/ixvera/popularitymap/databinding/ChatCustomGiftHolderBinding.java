/*
 * Gives typed access to a chat item layout showing a gift image, a number text and a tip text
 * under a `LinearLayoutCompat` root. `inflate` creates the tree from
 * `R.layout.chat_custom_gift_holder` and routes it into `bind`. `bind` looks up `iv_gift`,
 * `tv_gift_number` and `tv_gift_tip` in that order, and builds the binding only if all three
 * exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ChatCustomGiftHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final AppCompatTextView tvGiftNumber;

    @NonNull
    public final AppCompatTextView tvGiftTip;

    private ChatCustomGiftHolderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivGift, @NonNull AppCompatTextView tvGiftNumber,
            @NonNull AppCompatTextView tvGiftTip) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvGiftNumber = tvGiftNumber;
        this.tvGiftTip = tvGiftTip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCustomGiftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCustomGiftHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the parent to a layout-params role. The optional `addView` below is
        // then the only attachment.
        View root = inflater.inflate(R.layout.chat_custom_gift_holder, parent, false);
        if (attachToParent) {
            // `attachToParent` true with a null `parent` throws `NullPointerException` here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCustomGiftHolderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with `id` holding that view's ID. For example, if
        // `tv_gift_number` is absent, `iv_gift` is found, the second lookup breaks, and
        // `tv_gift_tip` is never searched.
        missingId: {
            id = R.id.iv_gift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tv_gift_number;
            AppCompatTextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNumber == null) {
                break missingId;
            }

            id = R.id.tv_gift_tip;
            AppCompatTextView tvGiftTip = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTip == null) {
                break missingId;
            }

            // Runs only when all three children were found. The root must still be a
            // `LinearLayoutCompat` for the cast to succeed.
            return new ChatCustomGiftHolderBinding((LinearLayoutCompat) rootView, ivGift,
                    tvGiftNumber, tvGiftTip);
        }
        // The failing ID becomes a resource name, such as one ending in `id/tv_gift_tip`, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
