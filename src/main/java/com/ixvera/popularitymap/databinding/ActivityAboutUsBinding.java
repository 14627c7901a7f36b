package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RoundedImageView ivLogo,
      @NonNull TextView tvCopyRight, @NonNull AppCompatTextView tvCurrentVersion) {
    this.rootView = rootView;
    this.head = head;
    this.ivLogo = ivLogo;
    this.tvCopyRight = tvCopyRight;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup. A break out of this block therefore leaves id on the view that
    // was not found, and the error path uses it for its message.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The included header is its own layout, so its children are resolved through that layout's
      // binding and not looked up here.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      AppCompatTextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeds. The cast assumes the top element of the
      // layout is a LinearLayoutCompat.
      return new ActivityAboutUsBinding((LinearLayoutCompat) rootView, binding_head, ivLogo,
          tvCopyRight, tvCurrentVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
