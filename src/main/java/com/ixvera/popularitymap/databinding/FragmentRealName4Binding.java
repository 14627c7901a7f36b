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

/**
 * A view binding class for the fragment_real_name_4.xml layout file.
 * This class provides easy access to the views and attributes in this XML.
 */
public final class FragmentRealName4Binding implements ViewBinding {
    /**
     * the root view of the fragment_real_name_4.xml layout.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * a view binding object for the iv_result_tip view in fragment_real_name_4.xml
     */
    @NonNull
    public final AppCompatImageView ivResultTip;

    /**
     * a view binding object for the tv_index_1 view in fragment_real_name_4.xml
     */
    @NonNull
    public final AppCompatTextView tvIndex1;

    /**
     * a view binding object for the tv_index_2 view in fragment_real_name_4.xml
     */
    @NonNull
    public final AppCompatTextView tvIndex2;

    /**
     * a view binding object for the tv_index_3 view in fragment_real_name_4.xml
     */
    @NonNull
    public final AppCompatTextView tvIndex3;

    /**
     * a view binding object for the tv_index_4 view in fragment_real_name_4.xml
     */
    @NonNull
    public final AppCompatTextView tvIndex4;

    /**
     * a view binding object for the tv_real_again view in fragment_real_name_4.xml
     */
    @NonNull
    public final AppCompatTextView tvRealAgain;

    /**
     * a view binding object for the tv_result_tip view in fragment_real_name_4.xml
     */
    @NonNull
    public final AppCompatTextView tvResultTip;

    /**
     * a view binding object for the tv_type_notice view in fragment_real_name_4.xml
     */
    @NonNull
    public final AppCompatTextView tvTypeNotice;

    /**
     * a view binding object for the view_1_right view in fragment_real_name_4.xml
     */
    @NonNull
    public final View view1Right;

    /**
     * a view binding object for the view_2_left view in fragment_real_name_4.xml
     */
    @NonNull
    public final View view2Left;

    /**
     * a view binding object for the view_2_right view in fragment_real_name_4.xml
     */
    @NonNull
    public final View view2Right;

    /**
     * a view binding object for the view_3_left view in fragment_real_name_4.xml
     */
    @NonNull
    public final View view3Left;

    /**
     * a view binding object for the view_3_right view in fragment_real_name_4.xml
     */
    @NonNull
    public final View view3Right;

    /**
     * a view binding object for the view_4_left view in fragment_real_name_4.xml
     */
    @NonNull
    public final View view4Left;

    /**
     * FragmentRealName4Binding 객체를 생성합니다.
     * @param rootView fragment_real_name_4.xml의 가장 최상위 레이아웃.
     * @param ivResultTip fragment_real_name_4.xml의 iv_result_tip view.
     * @param tvIndex1 fragment_real_name_4.xml의 tv_index_1 view.
     * @param tvIndex2 fragment_real_name_4.xml의 tv_index_2 view.
     * @param tvIndex3 fragment_real_name_4.xml의 tv_index_3 view.
     * @param tvIndex4 fragment_real_name_4.xml의 tv_index_4 view.
     * @param tvRealAgain fragment_real_name_4.xml의 tv_real_again view.
     * @param tvResultTip fragment_real_name_4.xml의 tv_result_tip view.
     * @param tvTypeNotice fragment_real_name_4.xml의 tv_type_notice view.
     * @param view1Right fragment_real_name_4.xml의 view_1_right view.
     * @param view2Left fragment_real_name_4.xml의 view_2_left view.
     * @param view2Right fragment_real_name_4.xml의 view_2_right view.
     * @param view3Left fragment_real_name_4.xml의 view_3_left view.
     * @param view3Right fragment_real_name_4.xml의 view_3_right view.
     * @param view4Left fragment_real_name_4.xml의 view_4_left view.
     */
    private FragmentRealName4Binding(@NonNull LinearLayoutCompat rootView,
                                     @NonNull AppCompatImageView ivResultTip,
                                     @NonNull AppCompatTextView tvIndex1,
                                     @NonNull AppCompatTextView tvIndex2,
                                     @NonNull AppCompatTextView tvIndex3,
                                     @NonNull AppCompatTextView tvIndex4,
                                     @NonNull AppCompatTextView tvRealAgain,
                                     @NonNull AppCompatTextView tvResultTip,
                                     @NonNull AppCompatTextView tvTypeNotice,
                                     @NonNull View view1Right,
                                     @NonNull View view2Left,
                                     @NonNull View view2Right,
                                     @NonNull View view3Left,
                                     @NonNull View view3Right,
                                     @NonNull View view4Left) {
        // Instances are built only by bind after every lookup succeeded, so every field is
        // non-null for the binding's lifetime.
        this.rootView = rootView;
        this.ivResultTip = ivResultTip;
        this.tvIndex1 = tvIndex1;
        this.tvIndex2 = tvIndex2;
        this.tvIndex3 = tvIndex3;
        this.tvIndex4 = tvIndex4;
        this.tvRealAgain = tvRealAgain;
        this.tvResultTip = tvResultTip;
        this.tvTypeNotice = tvTypeNotice;
        this.view1Right = view1Right;
        this.view2Left = view2Left;
        this.view2Right = view2Right;
        this.view3Left = view3Left;
        this.view3Right = view3Right;
        this.view4Left = view4Left;
    }

    /**
     * FragmentRealName4Binding의 rootView를 반환합니다.
     * @return fragment_real_name_4.xml의 가장 최상위 레이아웃을 반환합니다.
     */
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
    public static FragmentRealName4Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_width and layout_height are not applied. The
        // container that later adds the view decides its params.
        return inflate(inflater, null, false);
    }

    /**
     * Fragment로의 view binding을 위한 역할을 합니다.
     * @param inflater Fragment에서 넘어오는 {@link LayoutInflater}.
     * @param parent Fragment에서 넘어오는 view group.
     * @param attachToParent parent에 붙이기가 필요한 경우 true.
     * @return 해당 클래스에서 사용할 수 있는 새로운 view binding을 반환합니다.
     */
    @NonNull
    public static FragmentRealName4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root, not parent. parent is
        // used only to build layout params for the root, and attaching happens below.
        View root = inflater.inflate(R.layout.fragment_real_name_4, parent, false);
        if (attachToParent) {
            // The nullable parent must be non-null when attachToParent is true. Otherwise this
            // throws NullPointerException after the layout has already been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fragment로부터 온 rootView와 연결하여 fragment_real_name_4.xml에 있는 view와 id를 매핑하는 역할을 합니다.
     * @param rootView Fragment에서 넘어오는 rootView.
     * @throws NullPointerException fragment_real_name_4.xml에 있는 필수 view를 찾지 못할 경우.
     * @return FragmentRealName4Binding.
     */
    @NonNull
    public static FragmentRealName4Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this block leaves id naming the view that
        // was not found. That is how the exception below identifies it. Lookups follow field
        // order, starting with iv_result_tip.
        missingId: {
            id = R.id.iv_result_tip;
            // findChildViewById looks only through rootView's descendants, so the root's own ID
            // never matches. A root that is not a ViewGroup yields null here, and bind fails on
            // this first ID.
            AppCompatImageView ivResultTip = ViewBindings.findChildViewById(rootView, id);
            // A view of another type under this ID fails with ClassCastException on the assignment
            // above, before this null check runs.
            if (ivResultTip == null) {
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

            id = R.id.tv_real_again;
            AppCompatTextView tvRealAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvRealAgain == null) {
                break missingId;
            }

            id = R.id.tv_result_tip;
            AppCompatTextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTip == null) {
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

            // Fails with ClassCastException unless the root of fragment_real_name_4.xml is a
            // LinearLayoutCompat, even though every child view was found.
            return new FragmentRealName4Binding((LinearLayoutCompat) rootView, ivResultTip, tvIndex1,
                    tvIndex2, tvIndex3, tvIndex4, tvRealAgain, tvResultTip, tvTypeNotice, view1Right,
                    view2Left, view2Right, view3Left, view3Right, view4Left);
        }
        // Only a break reaches this line. getResourceName gives the full package:type/name of the
        // missing ID. Views after it in the order are not checked, so fixing one missing view can
        // reveal the next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
