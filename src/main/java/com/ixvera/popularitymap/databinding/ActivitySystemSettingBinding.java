/*
 * Holds direct, typed references to the views of the system settings layout so an activity can use
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * checks all sixteen required children in a fixed order and constructs the object only when every
 * one is found. The first absent child aborts the call with a NullPointerException naming its id.
 * Every field is final and set once in the private constructor, so an instance always reflects a
 * single view tree.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivitySystemSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding built from the view found under R.id.head, not that view itself.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccountSetting;

  @NonNull
  public final RelativeLayout rlBlackNameList;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHelpCenter;

  @NonNull
  public final RelativeLayout rlMsgSetting;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlPrivacySetting;

  @NonNull
  public final RelativeLayout rlRateTheApplication;

  @NonNull
  public final RelativeLayout rlUserRegistrationAgreement;

  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final AppCompatTextView tvLoginOut;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlAccountSetting, @NonNull RelativeLayout rlBlackNameList,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlHelpCenter,
      @NonNull RelativeLayout rlMsgSetting, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlPrivacySetting, @NonNull RelativeLayout rlRateTheApplication,
      @NonNull RelativeLayout rlUserRegistrationAgreement, @NonNull AppCompatTextView tvCache,
      @NonNull AppCompatTextView tvCurrentVersion, @NonNull AppCompatTextView tvLoginOut) {
    this.rootView = rootView;
    this.head = head;
    this.rlAboutUs = rlAboutUs;
    this.rlAccountSetting = rlAccountSetting;
    this.rlBlackNameList = rlBlackNameList;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlClearCache = rlClearCache;
    this.rlFeedback = rlFeedback;
    this.rlHelpCenter = rlHelpCenter;
    this.rlMsgSetting = rlMsgSetting;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlPrivacySetting = rlPrivacySetting;
    this.rlRateTheApplication = rlRateTheApplication;
    this.rlUserRegistrationAgreement = rlUserRegistrationAgreement;
    this.tvCache = tvCache;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: parent only supplies layout parameters for the root, and attaching
    // is done by hand so that bind receives the layout root either way. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the exact absent
    // view, and the lookups stop at the first miss. For example, if rl_help_center is absent, id
    // holds R.id.rl_help_center and the views after it are not searched.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Created before the remaining lookups, so whatever the nested bind does with the head view
      // runs even if a later view here is missing.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.rl_about_us;
      // The view type is inferred from the variable, so a child with this id but of another class
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_account_setting;
      RelativeLayout rlAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSetting == null) {
        break missingId;
      }

      id = R.id.rl_black_name_list;
      RelativeLayout rlBlackNameList = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackNameList == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_help_center;
      RelativeLayout rlHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpCenter == null) {
        break missingId;
      }

      id = R.id.rl_msg_setting;
      RelativeLayout rlMsgSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgSetting == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_privacy_setting;
      RelativeLayout rlPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacySetting == null) {
        break missingId;
      }

      id = R.id.rl_rate_the_application;
      RelativeLayout rlRateTheApplication = ViewBindings.findChildViewById(rootView, id);
      if (rlRateTheApplication == null) {
        break missingId;
      }

      id = R.id.rl_user_registration_agreement;
      RelativeLayout rlUserRegistrationAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserRegistrationAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      AppCompatTextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      AppCompatTextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      AppCompatTextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayoutCompat.
      return new ActivitySystemSettingBinding((LinearLayoutCompat) rootView, binding_head,
          rlAboutUs, rlAccountSetting, rlBlackNameList, rlCheckUpdate, rlClearCache, rlFeedback,
          rlHelpCenter, rlMsgSetting, rlPrivacyPolicy, rlPrivacySetting, rlRateTheApplication,
          rlUserRegistrationAgreement, tvCache, tvCurrentVersion, tvLoginOut);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:id/entry
    // name, which ends in id/tv_login_out when that view was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
