/*
 * Gives typed access to a notice area layout with three text views under a `RelativeLayout` root:
 * an area number, a follow number and a follow state. `inflate` creates the view from
 * `R.layout.chat_group_notice_area` and passes it to `bind`. `bind` checks `tv_area_number`,
 * `tv_follow_number` and `tv_follow_state` in turn and fails on the first missing one.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ChatGroupNoticeAreaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView tvAreaNumber;

    @NonNull
    public final AppCompatTextView tvFollowNumber;

    @NonNull
    public final AppCompatTextView tvFollowState;

    private ChatGroupNoticeAreaBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView tvAreaNumber, @NonNull AppCompatTextView tvFollowNumber,
            @NonNull AppCompatTextView tvFollowState) {
        this.rootView = rootView;
        this.tvAreaNumber = tvAreaNumber;
        this.tvFollowNumber = tvFollowNumber;
        this.tvFollowState = tvFollowState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatGroupNoticeAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatGroupNoticeAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the parent only supplies layout params. When requested, the view
        // is added once by the code below.
        View root = inflater.inflate(R.layout.chat_group_notice_area, parent, false);
        if (attachToParent) {
            // `attachToParent` true with a null `parent` throws `NullPointerException` here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatGroupNoticeAreaBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes `id` first, so a break carries the failing ID out of the block. If
        // only `tv_follow_state` is missing, the first two lookups succeed and the third breaks
        // with its ID.
        missingId: {
            id = R.id.tv_area_number;
            AppCompatTextView tvAreaNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaNumber == null) {
                break missingId;
            }

            id = R.id.tv_follow_number;
            AppCompatTextView tvFollowNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowNumber == null) {
                break missingId;
            }

            id = R.id.tv_follow_state;
            AppCompatTextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowState == null) {
                break missingId;
            }

            // Reached only when all three text views exist. The root itself must be a
            // `RelativeLayout`, or the cast throws `ClassCastException`.
            return new ChatGroupNoticeAreaBinding((RelativeLayout) rootView, tvAreaNumber, tvFollowNumber, tvFollowState);
        }
        // Looks up the resource name of the missing view so the exception text names it instead of
        // showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
