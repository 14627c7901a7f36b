/*
 * Gives typed access to a chat item layout with two text views under a `LinearLayoutCompat` root.
 * Either `inflate` overload builds the view from `R.layout.chat_custom_authentication_holder`.
 * Both overloads route through `bind`, which looks up `tv_authentication` and then `tv_tip` and
 * rejects a view tree lacking either.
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

public final class ChatCustomAuthenticationHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvAuthentication;

    @NonNull
    public final AppCompatTextView tvTip;

    private ChatCustomAuthenticationHolderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvAuthentication, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.tvAuthentication = tvAuthentication;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCustomAuthenticationHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCustomAuthenticationHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params at this point. Attachment is done separately
        // so a caller can inflate against a parent without adding the view to it.
        View root = inflater.inflate(R.layout.chat_custom_authentication_holder, parent, false);
        if (attachToParent) {
            // Requires a non-null `parent` whenever `attachToParent` is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCustomAuthenticationHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the `return` with `id` naming the view that was absent.
        // When both views are missing, only `tv_authentication` is reported because it is checked
        // first.
        missingId: {
            id = R.id.tv_authentication;
            AppCompatTextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthentication == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // A root that is not a `LinearLayoutCompat` throws `ClassCastException` here, even
            // though both children were found.
            return new ChatCustomAuthenticationHolderBinding((LinearLayoutCompat) rootView, tvAuthentication, tvTip);
        }
        // The resource name, such as `...:id/tv_tip`, makes the exception message readable instead
        // of showing a bare integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
