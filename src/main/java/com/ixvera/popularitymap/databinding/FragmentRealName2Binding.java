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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the fragment_real_name_2.xml layout file.
 * This class provides easy access to the views and attributes in this XML.
 */
public final class FragmentRealName2Binding implements ViewBinding {
    /**
     * The root view of the fragment_real_name_2.xml layout.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A view binding object for the iv_back_id_card view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final RoundedImageView ivBackIdCard;

    /**
     * A view binding object for the iv_front_id_card view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final RoundedImageView ivFrontIdCard;

    /**
     * A view binding object for the iv_hold_id_card view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final RoundedImageView ivHoldIdCard;

    /**
     * A view binding object for the tv_index_1 view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex1;

    /**
     * A view binding object for the tv_index_2 view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex2;

    /**
     * A view binding object for the tv_index_3 view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex3;

    /**
     * A view binding object for the tv_index_4 view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex4;

    /**
     * A view binding object for the tv_upload view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvUpload;

    /**
     * A view binding object for the view_1_right view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final View view1Right;

    /**
     * A view binding object for the view_2_left view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final View view2Left;

    /**
     * A view binding object for the view_2_right view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final View view2Right;

    /**
     * A view binding object for the view_3_left view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final View view3Left;

    /**
     * A view binding object for the view_3_right view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final View view3Right;

    /**
     * A view binding object for the view_4_left view in the fragment_real_name_2.xml layout.
     */
    @NonNull
    public final View view4Left;

    /**
     * Instances come only from bind, after every lookup succeeded, so none of the fields is ever
     * null.
     */
    private FragmentRealName2Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull RoundedImageView ivBackIdCard, @NonNull RoundedImageView ivFrontIdCard,
            @NonNull RoundedImageView ivHoldIdCard, @NonNull AppCompatTextView tvIndex1,
            @NonNull AppCompatTextView tvIndex2, @NonNull AppCompatTextView tvIndex3,
            @NonNull AppCompatTextView tvIndex4, @NonNull AppCompatTextView tvUpload,
            @NonNull View view1Right, @NonNull View view2Left, @NonNull View view2Right,
            @NonNull View view3Left, @NonNull View view3Right, @NonNull View view4Left) {
        this.rootView = rootView;
        this.ivBackIdCard = ivBackIdCard;
        this.ivFrontIdCard = ivFrontIdCard;
        this.ivHoldIdCard = ivHoldIdCard;
        this.tvIndex1 = tvIndex1;
        this.tvIndex2 = tvIndex2;
        this.tvIndex3 = tvIndex3;
        this.tvIndex4 = tvIndex4;
        this.tvUpload = tvUpload;
        this.view1Right = view1Right;
        this.view2Left = view2Left;
        this.view2Right = view2Right;
        this.view3Left = view3Left;
        this.view3Right = view3Right;
        this.view4Left = view4Left;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Fragment로의 view binding을 위한 역할을 합니다.
     * @param inflater Fragment에서 넘어오는 {@link LayoutInflater}.
     * @return 해당 클래스에서 사용할 수 있는 새로운 view binding을 반환합니다.
     */
    @NonNull
    public static FragmentRealName2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent here, so the root's layout_* attributes are not turned into layout params. The
        // caller that attaches the view provides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRealName2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. parent only supplies layout
        // params, and the explicit addView below keeps inflate returning the layout's own root.
        View root = inflater.inflate(R.layout.fragment_real_name_2, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRealName2Binding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break out of this block carries the ID of the
        // view that was not found. The three RoundedImageView lookups run first, so if one of them
        // is missing it is reported ahead of any text view.
        missingId: {
            id = R.id.iv_back_id_card;
            // The generic return type lets the result be assigned to RoundedImageView without a
            // written cast. A view of a different type under this ID fails with ClassCastException
            // at this assignment.
            RoundedImageView ivBackIdCard = ViewBindings.findChildViewById(rootView, id);
            if (ivBackIdCard == null) {
                break missingId;
            }

            id = R.id.iv_front_id_card;
            RoundedImageView ivFrontIdCard = ViewBindings.findChildViewById(rootView, id);
            if (ivFrontIdCard == null) {
                break missingId;
            }

            id = R.id.iv_hold_id_card;
            RoundedImageView ivHoldIdCard = ViewBindings.findChildViewById(rootView, id);
            if (ivHoldIdCard == null) {
                break missingId;
            }

            id = R.id.tv_index_1;
            AppCompatTextView tvIndex1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex1 == null) {
                break missingId;
            }

            id = R.id.tv_index_2;
            AppCompatTextView tvIndex2 = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex2 == null) {
                break missingId;
            }

            id = R.id.tv_index_3;
            AppCompatTextView tvIndex3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex3 == null) {
                break missingId;
            }

            id = R.id.tv_index_4;
            AppCompatTextView tvIndex4 = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex4 == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            AppCompatTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.view_1_right;
            View view1Right = ViewBindings.findChildViewById(rootView, id);
            if (view1Right == null) {
                break missingId;
            }

            id = R.id.view_2_left;
            View view2Left = ViewBindings.findChildViewById(rootView, id);
            if (view2Left == null) {
                break missingId;
            }

            id = R.id.view_2_right;
            View view2Right = ViewBindings.findChildViewById(rootView, id);
            if (view2Right == null) {
                break missingId;
            }

            id = R.id.view_3_left;
            View view3Left = ViewBindings.findChildViewById(rootView, id);
            if (view3Left == null) {
                break missingId;
            }

            id = R.id.view_3_right;
            View view3Right = ViewBindings.findChildViewById(rootView, id);
            if (view3Right == null) {
                break missingId;
            }

            id = R.id.view_4_left;
            View view4Left = ViewBindings.findChildViewById(rootView, id);
            if (view4Left == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException unless fragment_real_name_2.xml has a
            // LinearLayoutCompat root.
            return new FragmentRealName2Binding((LinearLayoutCompat) rootView, ivBackIdCard,
                    ivFrontIdCard, ivHoldIdCard, tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvUpload,
                    view1Right, view2Left, view2Right, view3Left, view3Right, view4Left);
        }
        // Only a missing view reaches this line. getResourceName turns the numeric ID into its
        // package:type/name form for the message. No view after the first missing one has been
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
