/*
 * Gives typed access to a guide layout that holds a button and an image under a `RelativeLayout`
 * root. `inflate` builds the view from `R.layout.banner_guide_last` and passes the result to
 * `bind`. `bind` finds each required child by ID, then either returns a binding holding both or
 * throws naming the first missing one.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class BannerGuideLastBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnGoTo;

    @NonNull
    public final AppCompatImageView ivGuideImage;

    private BannerGuideLastBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnGoTo, @NonNull AppCompatImageView ivGuideImage) {
        this.rootView = rootView;
        this.btnGoTo = btnGoTo;
        this.ivGuideImage = ivGuideImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerGuideLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerGuideLastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when a parent is given, so the parent supplies only
        // layout params. The manual `addView` below then attaches it once.
        View root = inflater.inflate(R.layout.banner_guide_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerGuideLastBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing child breaks out while `id` still holds the ID that failed.
        // Children are checked in the order `btn_go_to`, then `iv_guide_image`, and later lookups
        // are skipped after a miss.
        missingId: {
            id = R.id.btn_go_to;
            AppCompatButton btnGoTo = ViewBindings.findChildViewById(rootView, id);
            if (btnGoTo == null) {
                break missingId;
            }

            id = R.id.iv_guide_image;
            AppCompatImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideImage == null) {
                break missingId;
            }

            // Reached only when both children were found. The root must be a `RelativeLayout` or
            // this cast throws `ClassCastException`.
            return new BannerGuideLastBinding((RelativeLayout) rootView, btnGoTo, ivGuideImage);
        }
        // Turns the failing numeric ID back into its resource name. For example, a layout without
        // the button yields a message ending in `id/btn_go_to`.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
