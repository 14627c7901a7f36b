/*
 * Gives typed access to a layout whose root view is the guide image itself. `inflate` builds the
 * view from `R.layout.banner_guide` and passes it to `bind`. `bind` wraps an existing view without
 * searching for any children.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixvera.popularitymap.R;

public final class BannerGuideBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView ivGuideImage;

    private BannerGuideBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView ivGuideImage) {
        this.rootView = rootView;
        this.ivGuideImage = ivGuideImage;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no parent layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // is left to the `addView` step below, so the view is added at most once and the binding
        // wraps the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.banner_guide, parent, false);
        if (attachToParent) {
            // `attachToParent` true requires a non-null `parent`; with null, this call throws
            // `NullPointerException`.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerGuideBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here: `ivGuideImage` and `rootView` are the same object. A root
        // of any other type fails this cast with `ClassCastException`.
        AppCompatImageView ivGuideImage = (AppCompatImageView) rootView;

        return new BannerGuideBinding((AppCompatImageView) rootView, ivGuideImage);
    }
}
