/*
 * Binds the include_user_detail_about layout, a LinearLayoutCompat root holding thirteen
 * AppCompatTextViews named for attributes such as age, height, job and location, to typed public
 * fields. Both inflate overloads end in bind. bind resolves the thirteen views by id in a fixed
 * order and either builds the binding or throws naming the first id that was not found. The
 * constructor is private and only bind calls it, after every null check has passed, so each field
 * of a built instance is non-null.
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

public final class IncludeUserDetailAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAnnualIncome;

  @NonNull
  public final AppCompatTextView tvConstellation;

  @NonNull
  public final AppCompatTextView tvEducation;

  @NonNull
  public final AppCompatTextView tvEmotion;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvIpAddress;

  @NonNull
  public final AppCompatTextView tvJob;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvWeight;

  /**
   * Parameters follow the same order in which bind looks the views up. All thirteen share the type
   * AppCompatTextView, so swapping two arguments still compiles. Any change here must be matched
   * in the constructor call at the end of bind.
   */
  private IncludeUserDetailAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvAnnualIncome,
      @NonNull AppCompatTextView tvConstellation, @NonNull AppCompatTextView tvEducation,
      @NonNull AppCompatTextView tvEmotion, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvHeight, @NonNull AppCompatTextView tvHome,
      @NonNull AppCompatTextView tvIntroduction, @NonNull AppCompatTextView tvIpAddress,
      @NonNull AppCompatTextView tvJob, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvWeight) {
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvAnnualIncome = tvAnnualIncome;
    this.tvConstellation = tvConstellation;
    this.tvEducation = tvEducation;
    this.tvEmotion = tvEmotion;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHome = tvHome;
    this.tvIntroduction = tvIntroduction;
    this.tvIpAddress = tvIpAddress;
    this.tvJob = tvJob;
    this.tvLocation = tvLocation;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserDetailAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container to resolve its layout params against, and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching during inflate would return the parent, not the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.include_user_detail_about, parent, false);
    // addView needs a non-null parent, so callers passing attachToParent true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserDetailAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters only for the error message. Lookups stop at the first null, so if tv_height
    // and tv_weight are both missing, id still holds R.id.tv_height when the break fires, and
    // tv_weight is never searched.
    missingId: {
      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_annual_income;
      AppCompatTextView tvAnnualIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualIncome == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      AppCompatTextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_education;
      AppCompatTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      AppCompatTextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_home;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      AppCompatTextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_job;
      AppCompatTextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Adding a view to this layout needs a new lookup step above, a new field, a new constructor
      // parameter and a matching argument in this call, all in the same position.
      return new IncludeUserDetailAboutBinding((LinearLayoutCompat) rootView, tvAge, tvAnnualIncome,
          tvConstellation, tvEducation, tvEmotion, tvGender, tvHeight, tvHome, tvIntroduction,
          tvIpAddress, tvJob, tvLocation, tvWeight);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
