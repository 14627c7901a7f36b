package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvera.popularitymap.R;

import java.util.Objects;

/**
 * A view binding class for the fragment_user_about.xml layout file.
 * This class provides easy access to the views and attributes in this XML.
 */
public final class FragmentUserAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentUserAboutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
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
  public static FragmentUserAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Fragment로의 view binding을 위한 역할을 합니다.
   * @param inflater Fragment에서 넘어오는 {@link LayoutInflater}.
   * @return 해당 클래스에서 사용할 수 있는 새로운 view binding을 반환합니다.
   */
  @NonNull
  public static FragmentUserAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. A null parent with
    // attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.fragment_user_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fragment로 부터의 뷰 바인딩을 위해 사용합니다.
   * @param rootView Fragment에서 넘어오는 {@link View}.
   * @return fragment_user_about.xml에 정의된 뷰를 Fragment에서도 사용가능하게 만듭니다.
   */
  @NonNull
  public static FragmentUserAboutBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView". This
    // layout has no child views to look up, so this is its only check.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException unless fragment_user_about.xml has a LinearLayoutCompat root.
    return new FragmentUserAboutBinding((LinearLayoutCompat) rootView);
  }
}
