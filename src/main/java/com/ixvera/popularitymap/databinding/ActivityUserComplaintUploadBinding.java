/*
 * Wraps the views of the activity_user_complaint_upload layout in typed fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every required child by ID, wraps the included header in its own binding and
 * passes them all to the private constructor. An instance exists only once every lookup has
 * succeeded. The first absent ID stops bind with an exception naming that ID, so callers never get
 * a half-filled binding.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityUserComplaintUploadBinding implements ViewBinding {
    /**
     * Root of the inflated tree, held as LinearLayoutCompat because bind casts the given view to
     * that type. A root of any other class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText etReasonContent;

    /**
     * This is not a view but the binding of the included header layout, built in bind from the
     * view found under R.id.head.
     */
    @NonNull
    public final CommonActionBarWhiteBinding head;

    @NonNull
    public final RoundedImageView ivUserHeader;

    @NonNull
    public final LinearLayoutCompat llTypeName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvSurplusNum;

    @NonNull
    public final AppCompatTextView tvTypeName;

    @NonNull
    public final AppCompatTextView tvUpload;

    @NonNull
    public final AppCompatTextView tvUserName;

    private ActivityUserComplaintUploadBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText etReasonContent, @NonNull CommonActionBarWhiteBinding head,
            @NonNull RoundedImageView ivUserHeader, @NonNull LinearLayoutCompat llTypeName,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvSurplusNum,
            @NonNull AppCompatTextView tvTypeName, @NonNull AppCompatTextView tvUpload,
            @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.etReasonContent = etReasonContent;
        this.head = head;
        this.ivUserHeader = ivUserHeader;
        this.llTypeName = llTypeName;
        this.recyclerView = recyclerView;
        this.tvSurplusNum = tvSurplusNum;
        this.tvTypeName = tvTypeName;
        this.tvUpload = tvUpload;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityUserComplaintUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserComplaintUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the next step. So an attachToParent of true needs a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_user_complaint_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserComplaintUploadBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the ID of the first missing view.
        int id;
        // Each step stores the ID in id before its lookup, so a break leaves id holding the first
        // ID that was not found. When all lookups pass, the return inside the block exits and the
        // code after it is skipped. IDs are tried in alphabetical order of their names, which
        // decides which one is reported when several are absent.
        missingId: {
            id = R.id.et_reason_content;
            // The declared type of each local fixes the cast applied to the found view. A view
            // with the right ID but another class throws ClassCastException here instead of
            // reaching the missing-ID report.
            AppCompatEditText etReasonContent = ViewBindings.findChildViewById(rootView, id);
            if (etReasonContent == null) {
                break missingId;
            }

            id = R.id.head;
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

            id = R.id.iv_user_header;
            RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHeader == null) {
                break missingId;
            }

            id = R.id.ll_type_name;
            LinearLayoutCompat llTypeName = ViewBindings.findChildViewById(rootView, id);
            if (llTypeName == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_surplus_num;
            AppCompatTextView tvSurplusNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSurplusNum == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            AppCompatTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            AppCompatTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ActivityUserComplaintUploadBinding((LinearLayoutCompat) rootView,
                    etReasonContent, binding_head, ivUserHeader, llTypeName, recyclerView,
                    tvSurplusNum, tvTypeName, tvUpload, tvUserName);
        }
        // Example: if et_reason_content and head are found but iv_user_header is not, id still
        // holds R.id.iv_user_header, and the message ends with that ID's full resource name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
