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

/**
 * A view binding class for the fragment_real_name_3.xml layout file.
 * This class provides easy access to the views and attributes in this XML.
 */
public final class FragmentRealName3Binding implements ViewBinding {
    /**
     * The root view of the fragment_real_name_3.xml layout.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A view binding object for the tv_back view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvBack;

    /**
     * A view binding object for the tv_index_1 view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex1;

    /**
     * A view binding object for the tv_index_2 view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex2;

    /**
     * A view binding object for the tv_index_3 view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex3;

    /**
     * A view binding object for the tv_index_4 view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvIndex4;

    /**
     * A view binding object for the tv_type_notice view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final AppCompatTextView tvTypeNotice;

    /**
     * A view binding object for the view_1_right view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final View view1Right;

    /**
     * A view binding object for the view_2_left view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final View view2Left;

    /**
     * A view binding object for the view_2_right view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final View view2Right;

    /**
     * A view binding object for the view_3_left view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final View view3Left;

    /**
     * A view binding object for the view_3_right view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final View view3Right;

    /**
     * A view binding object for the view_4_left view in the fragment_real_name_3.xml layout.
     */
    @NonNull
    public final View view4Left;

    /**
     * bind is the only caller and passes only views it found, so all fields are non-null.
     */
    private FragmentRealName3Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvIndex1,
            @NonNull AppCompatTextView tvIndex2, @NonNull AppCompatTextView tvIndex3,
            @NonNull AppCompatTextView tvIndex4, @NonNull AppCompatTextView tvTypeNotice,
            @NonNull View view1Right, @NonNull View view2Left, @NonNull View view2Right,
            @NonNull View view3Left, @NonNull View view3Right, @NonNull View view4Left) {
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.tvIndex1 = tvIndex1;
        this.tvIndex2 = tvIndex2;
        this.tvIndex3 = tvIndex3;
        this.tvIndex4 = tvIndex4;
        this.tvTypeNotice = tvTypeNotice;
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
    public static FragmentRealName3Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not applied until some container
        // adds the view with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRealName3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params. attachToRoot false plus the manual addView
        // keeps the returned view the layout root.
        View root = inflater.inflate(R.layout.fragment_real_name_3, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRealName3Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID most recently looked up, so breaking out of this block carries
        // the missing view's ID to the error below. tv_back is checked first, so it is reported
        // first.
        missingId: {
            id = R.id.tv_back;
            // Only the descendants of rootView are searched, so an ID placed on the root itself is
            // never found.
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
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

            id = R.id.tv_type_notice;
            AppCompatTextView tvTypeNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeNotice == null) {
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

            // Throws ClassCastException if the root of fragment_real_name_3.xml is not a
            // LinearLayoutCompat, even after every child was found.
            return new FragmentRealName3Binding((LinearLayoutCompat) rootView, tvBack, tvIndex1,
                    tvIndex2, tvIndex3, tvIndex4, tvTypeNotice, view1Right, view2Left, view2Right,
                    view3Left, view3Right, view4Left);
        }
        // Only a break reaches this line. The message names the first absent view, and nothing
        // after it has been checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
