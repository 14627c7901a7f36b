/*
 * Binds the activity_my_share layout: a white header binding, two AppCompatImageViews, a
 * RoundedImageView, two LinearLayoutCompat groups and four AppCompatTextViews. inflate creates the
 * tree and hands it to bind, and bind can also be given an existing tree. It resolves the ten
 * children one by one in a fixed order and constructs the binding only when every lookup
 * succeeded, so no public field is ever null.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityMyShareBinding implements ViewBinding {
    /**
     * The layout's top element, exposed through getRoot; it has the same LinearLayoutCompat type
     * as llSaveShare and llUserMsg, but it is not looked up by id, only cast from the view passed
     * to bind.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CommonActionBarWhiteBinding head;

    @NonNull
    public final AppCompatImageView ivCode;

    @NonNull
    public final AppCompatImageView ivCopy;

    /**
     * Typed as RoundedImageView, so the element with id iv_user_head must be that class; the
     * generic result of findChildViewById is cast on assignment and throws ClassCastException
     * otherwise.
     */
    @NonNull
    public final RoundedImageView ivUserHead;

    @NonNull
    public final LinearLayoutCompat llSaveShare;

    @NonNull
    public final LinearLayoutCompat llUserMsg;

    @NonNull
    public final AppCompatTextView tvCode;

    @NonNull
    public final AppCompatTextView tvSaveLocal;

    @NonNull
    public final AppCompatTextView tvShare;

    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * Only bind calls this constructor, after all ten lookups have returned views.
     */
    private ActivityMyShareBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivCode,
            @NonNull AppCompatImageView ivCopy, @NonNull RoundedImageView ivUserHead,
            @NonNull LinearLayoutCompat llSaveShare, @NonNull LinearLayoutCompat llUserMsg,
            @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvSaveLocal,
            @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.head = head;
        this.ivCode = ivCode;
        this.ivCopy = ivCopy;
        this.ivUserHead = ivUserHead;
        this.llSaveShare = llSaveShare;
        this.llUserMsg = llUserMsg;
        this.tvCode = tvCode;
        this.tvSaveLocal = tvSaveLocal;
        this.tvShare = tvShare;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent is passed only so it can derive layout params, and
        // the manual addView keeps root as the inflated layout root. With attachToParent true, a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_my_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyShareBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so breaking out of this block leaves id pointing at the
        // first view that could not be found.
        missingId: {
            id = R.id.head;
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            // The header is wrapped immediately after it is found, before iv_code is searched.
            CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

            id = R.id.iv_code;
            AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.ll_save_share;
            LinearLayoutCompat llSaveShare = ViewBindings.findChildViewById(rootView, id);
            if (llSaveShare == null) {
                break missingId;
            }

            id = R.id.ll_user_msg;
            LinearLayoutCompat llUserMsg = ViewBindings.findChildViewById(rootView, id);
            if (llUserMsg == null) {
                break missingId;
            }

            id = R.id.tv_code;
            AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_save_local;
            AppCompatTextView tvSaveLocal = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveLocal == null) {
                break missingId;
            }

            id = R.id.tv_share;
            AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ActivityMyShareBinding((LinearLayoutCompat) rootView, binding_head, ivCode,
                    ivCopy, ivUserHead, llSaveShare, llUserMsg, tvCode, tvSaveLocal, tvShare,
                    tvUserName);
        }
        // For example, if ll_user_msg is absent, the first four lookups succeed, id remains
        // R.id.ll_user_msg, and the message appends that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
