package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

/**
 * A view binding class for the fragment_real_name_1.xml layout file.
 * This class provides easy access to the views and attributes in this XML.
 */
public final class FragmentRealName1Binding implements ViewBinding {
    /**
     * The root view of the fragment_real_name_1.xml layout.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A view binding object for the et_id_card_number view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final AppCompatEditText etIdCardNumber;

    /**
     * A view binding object for the et_real_name view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final AppCompatEditText etRealName;

    /**
     * A view binding object for the tv_index_1 view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex1;

    /**
     * A view binding object for the tv_index_2 view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex2;

    /**
     * A view binding object for the tv_index_3 view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex3;

    /**
     * A view binding object for the tv_index_4 view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex4;

    /**
     * A view binding object for the tv_next view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvNext;

    /**
     * A view binding object for the view_1_right view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final View view1Right;

    /**
     * A view binding object for the view_2_left view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final View view2Left;

    /**
     * A view binding object for the view_2_right view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final View view2Right;

    /**
     * A view binding object for the view_3_left view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final View view3Left;

    /**
     * A view binding object for the view_3_right view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final View view3Right;

    /**
     * A view binding object for the view_4_left view in the fragment_real_name_1.xml layout.
     */
    @NonNull
    public final View view4Left;

    /**
     * Private, so bind is the only way to build an instance. That is what lets every field be
     * marked non-null.
     */
    private FragmentRealName1Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText etIdCardNumber, @NonNull AppCompatEditText etRealName,
            @NonNull AppCompatTextView tvIndex1, @NonNull AppCompatTextView tvIndex2,
            @NonNull AppCompatTextView tvIndex3, @NonNull AppCompatTextView tvIndex4,
            @NonNull AppCompatTextView tvNext, @NonNull View view1Right, @NonNull View view2Left,
            @NonNull View view2Right, @NonNull View view3Left, @NonNull View view3Right,
            @NonNull View view4Left) {
        this.rootView = rootView;
        this.etIdCardNumber = etIdCardNumber;
        this.etRealName = etRealName;
        this.tvIndex1 = tvIndex1;
        this.tvIndex2 = tvIndex2;
        this.tvIndex3 = tvIndex3;
        this.tvIndex4 = tvIndex4;
        this.tvNext = tvNext;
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
    public static FragmentRealName1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height have no container to resolve
        // against. Whoever adds the view later supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRealName1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout attributes are resolved against it. attachToRoot
        // stays false and attaching is done by hand below, so the returned view is the layout
        // root, not the parent.
        View root = inflater.inflate(R.layout.fragment_real_name_1, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before any
            // view is bound.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRealName1Binding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup leave the block while id still holds the ID just tried.
        // The exception below therefore names the first missing view. Lookups run in field order.
        missingId: {
            id = R.id.et_id_card_number;
            // findChildViewById searches only the descendants of rootView, not rootView itself, so
            // these IDs must sit below the root in the layout.
            AppCompatEditText etIdCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdCardNumber == null) {
                break missingId;
            }

            id = R.id.et_real_name;
            AppCompatEditText etRealName = ViewBindings.findChildViewById(rootView, id);
            if (etRealName == null) {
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

            id = R.id.tv_next;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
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

            // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
            // All thirteen views are non-null at this point.
            return new FragmentRealName1Binding((LinearLayoutCompat) rootView, etIdCardNumber,
                    etRealName, tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvNext, view1Right,
                    view2Left, view2Right, view3Left, view3Right, view4Left);
        }
        // Only a break reaches this line, so id is always the ID whose lookup returned null. Views
        // later in the order are never checked, so a layout missing several views reports only the
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
