/*
 * Gives typed access to a chat item layout with a map view and two text views under a rounded
 * `CustomRoundAngleLinearLayout` root. `inflate` builds the view from
 * `R.layout.chat_custom_map_holder` and passes it to `bind`. `bind` exposes the root a second time
 * as `llRoot`, then looks up `map`, `tv_address` and `tv_title` by ID.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.ixvera.popularitymap.R;
import com.wd.libviews.LinearLayoutCompat.CustomRoundAngleLinearLayout;

public final class ChatCustomMapHolderBinding implements ViewBinding {
    @NonNull
    private final CustomRoundAngleLinearLayout rootView;

    /**
     * Refers to the same object as `rootView`, because `bind` takes it from the root rather than
     * searching the children.
     */
    @NonNull
    public final CustomRoundAngleLinearLayout llRoot;

    /**
     * A `TextureMapView` from the map SDK, obtained by ID lookup like the text views.
     */
    @NonNull
    public final TextureMapView map;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ChatCustomMapHolderBinding(@NonNull CustomRoundAngleLinearLayout rootView,
            @NonNull CustomRoundAngleLinearLayout llRoot, @NonNull TextureMapView map,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.map = map;
        this.tvAddress = tvAddress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CustomRoundAngleLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCustomMapHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCustomMapHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here. Attachment, when asked for, is the separate
        // `addView` step below.
        View root = inflater.inflate(R.layout.chat_custom_map_holder, parent, false);
        if (attachToParent) {
            // Requires a non-null `parent` whenever `attachToParent` is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCustomMapHolderBinding bind(@NonNull View rootView) {
        // Casts before any lookup, so a root of another class throws `ClassCastException` at once,
        // even if all children are present. `findChildViewById` searches the root's descendants,
        // which is why the root is cast here instead of looked up.
        CustomRoundAngleLinearLayout llRoot = (CustomRoundAngleLinearLayout)rootView;

        int id;
        // A missing child breaks out with `id` still naming it. Lookup order is `map`,
        // `tv_address`, then `tv_title`, so only the first absent one is reported.
        missingId: {
            id = R.id.map;
            TextureMapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Passes the root twice, once as the binding's root and once as `llRoot`, so both
            // fields hold the same view.
            return new ChatCustomMapHolderBinding((CustomRoundAngleLinearLayout) rootView, llRoot,
                    map, tvAddress, tvTitle);
        }
        // Maps the failing ID to its resource name, such as one ending in `id/map`, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
