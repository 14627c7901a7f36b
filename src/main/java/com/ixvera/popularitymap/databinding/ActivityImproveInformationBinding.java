/*
 * Exposes typed references to the views of the activity_improve_information layout: a nickname
 * edit field, the included header, a rounded photo view, calendar, gender and random-pick icons,
 * their containers, and four text views. inflate builds the layout and passes its root to bind.
 * bind looks up sixteen ids in a fixed order and constructs the binding only after all are found.
 * The first id that cannot be found stops the search and is reported by resource name in a
 * NullPointerException, so later ids are never checked.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityImproveInformationBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is whatever view bind received, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etNickName;

  /**
   * Unlike the other fields, this is a binding for the included header rather than a view.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  /**
   * Typed as the library's RoundedImageView, so the element with id iv_add_photo must be that
   * class or a subclass of it.
   */
  @NonNull
  public final RoundedImageView ivAddPhoto;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivMan;

  @NonNull
  public final AppCompatImageView ivNickNameRandom;

  @NonNull
  public final AppCompatImageView ivPhotoRandom;

  @NonNull
  public final AppCompatImageView ivWoman;

  @NonNull
  public final LinearLayoutCompat llGenderMan;

  @NonNull
  public final LinearLayoutCompat llGenderWoman;

  @NonNull
  public final LinearLayoutCompat llNickNameRandom;

  @NonNull
  public final LinearLayoutCompat llPhotoRandom;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvConstellation;

  @NonNull
  public final AppCompatTextView tvImmediatelyExperience;

  @NonNull
  public final AppCompatTextView tvImproveInformation;

  /**
   * Private. bind is the only caller, and it passes the root plus sixteen views only after every
   * lookup has succeeded.
   */
  private ActivityImproveInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etNickName, @NonNull CommonActionBarWhiteBinding head,
      @NonNull RoundedImageView ivAddPhoto, @NonNull AppCompatImageView ivCalendar,
      @NonNull AppCompatImageView ivMan, @NonNull AppCompatImageView ivNickNameRandom,
      @NonNull AppCompatImageView ivPhotoRandom, @NonNull AppCompatImageView ivWoman,
      @NonNull LinearLayoutCompat llGenderMan, @NonNull LinearLayoutCompat llGenderWoman,
      @NonNull LinearLayoutCompat llNickNameRandom, @NonNull LinearLayoutCompat llPhotoRandom,
      @NonNull AppCompatTextView tvBirthday, @NonNull AppCompatTextView tvConstellation,
      @NonNull AppCompatTextView tvImmediatelyExperience,
      @NonNull AppCompatTextView tvImproveInformation) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.head = head;
    this.ivAddPhoto = ivAddPhoto;
    this.ivCalendar = ivCalendar;
    this.ivMan = ivMan;
    this.ivNickNameRandom = ivNickNameRandom;
    this.ivPhotoRandom = ivPhotoRandom;
    this.ivWoman = ivWoman;
    this.llGenderMan = llGenderMan;
    this.llGenderWoman = llGenderWoman;
    this.llNickNameRandom = llNickNameRandom;
    this.llPhotoRandom = llPhotoRandom;
    this.tvBirthday = tvBirthday;
    this.tvConstellation = tvConstellation;
    this.tvImmediatelyExperience = tvImmediatelyExperience;
    this.tvImproveInformation = tvImproveInformation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The resulting root is detached and its XML layout
    // params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params. The addView below does
    // the attaching, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_improve_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are tried in the order below, so the one reported is the first missing one. If both
    // et_nick_name and tv_birthday are absent, the error names et_nick_name.
    missingId: {
      id = R.id.et_nick_name;
      // findChildViewById is generic, so the cast to AppCompatEditText happens at this assignment.
      // A view of an unrelated type with this id throws ClassCastException here instead of
      // reaching the null check.
      AppCompatEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding immediately, ahead of the remaining fourteen
      // lookups.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_add_photo;
      RoundedImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // The man and woman icons have separate ids, and either one missing fails the whole bind,
      // not just its own option.
      id = R.id.iv_man;
      AppCompatImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_nick_name_random;
      AppCompatImageView ivNickNameRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivNickNameRandom == null) {
        break missingId;
      }

      id = R.id.iv_photo_random;
      AppCompatImageView ivPhotoRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoRandom == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      AppCompatImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.ll_gender_man;
      LinearLayoutCompat llGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (llGenderMan == null) {
        break missingId;
      }

      id = R.id.ll_gender_woman;
      LinearLayoutCompat llGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (llGenderWoman == null) {
        break missingId;
      }

      id = R.id.ll_nick_name_random;
      LinearLayoutCompat llNickNameRandom = ViewBindings.findChildViewById(rootView, id);
      if (llNickNameRandom == null) {
        break missingId;
      }

      id = R.id.ll_photo_random;
      LinearLayoutCompat llPhotoRandom = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoRandom == null) {
        break missingId;
      }

      // Text views are checked last, so a layout missing only a text view passes every earlier
      // lookup before it fails.
      id = R.id.tv_birthday;
      AppCompatTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      AppCompatTextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_immediately_experience;
      AppCompatTextView tvImmediatelyExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatelyExperience == null) {
        break missingId;
      }

      id = R.id.tv_improve_information;
      AppCompatTextView tvImproveInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveInformation == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view. The arguments follow the
      // constructor's order, which matches the field declarations.
      return new ActivityImproveInformationBinding((LinearLayoutCompat) rootView, etNickName,
          binding_head, ivAddPhoto, ivCalendar, ivMan, ivNickNameRandom, ivPhotoRandom, ivWoman,
          llGenderMan, llGenderWoman, llNickNameRandom, llPhotoRandom, tvBirthday, tvConstellation,
          tvImmediatelyExperience, tvImproveInformation);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
