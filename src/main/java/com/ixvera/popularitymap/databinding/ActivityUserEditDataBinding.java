/*
 * Connects the views of the activity_user_edit_data layout to typed final fields, so callers can
 * reach each view without looking it up themselves. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on a view that is already
 * inflated. bind resolves every required child id in a fixed order and wraps the head child in its
 * own nested binding. If any id is absent, it fails with a NullPointerException that names the
 * first one. An instance holds only these references and no other state.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityUserEditDataBinding implements ViewBinding {
    /**
     * Holds the root that bind receives, already cast to LinearLayoutCompat, so getRoot can return
     * that narrower type instead of a plain View.
     */
    private final LinearLayoutCompat rootView;

    /**
     * Bound as AppCompatEditText, so the text in these fields can be edited and is not only
     * displayed.
     */
    public final AppCompatEditText etUserSelfIntroduction;

    public final AppCompatEditText etUserSignature;

    /**
     * Holds a nested binding object, not a View. The action bar's own child views are reached
     * through the fields of this object.
     */
    public final CommonActionBarWhiteBinding head;

    public final RoundedImageView ivUserHead;

    public final RecyclerView recyclerView;

    public final RelativeLayout rlUserHead;

    /**
     * Like each view field here, this is non-null on any instance, because bind leaves the block
     * before construction when a lookup returns null.
     */
    public final AppCompatTextView tvIntroductionSurplusNum;

    public final AppCompatTextView tvPersonAlumb;

    public final AppCompatTextView tvSave;

    public final AppCompatTextView tvSignatureSurplusNum;

    public final AppCompatTextView tvUserAge;

    public final AppCompatTextView tvUserEducation;

    public final AppCompatTextView tvUserEmotion;

    public final AppCompatTextView tvUserGender;

    public final AppCompatTextView tvUserHeight;

    public final AppCompatTextView tvUserHometown;

    public final AppCompatTextView tvUserId;

    public final AppCompatTextView tvUserInclome;

    public final AppCompatTextView tvUserJob;

    public final AppCompatTextView tvUserLocation;

    /**
     * Its type is AppCompatEditText, not AppCompatTextView as the prefix suggests, so it is an
     * editable field.
     */
    public final AppCompatEditText tvUserName;

    public final AppCompatTextView tvUserWeight;

    /**
     * The constructor is private, so bind is the only way to create an instance. That keeps the
     * rule that every view field was checked for non-null.
     */
    private ActivityUserEditDataBinding(LinearLayoutCompat rootView,
            AppCompatEditText etUserSelfIntroduction, AppCompatEditText etUserSignature,
            CommonActionBarWhiteBinding head, RoundedImageView ivUserHead,
            RecyclerView recyclerView, RelativeLayout rlUserHead,
            AppCompatTextView tvIntroductionSurplusNum, AppCompatTextView tvPersonAlumb,
            AppCompatTextView tvSave, AppCompatTextView tvSignatureSurplusNum,
            AppCompatTextView tvUserAge, AppCompatTextView tvUserEducation,
            AppCompatTextView tvUserEmotion, AppCompatTextView tvUserGender,
            AppCompatTextView tvUserHeight, AppCompatTextView tvUserHometown,
            AppCompatTextView tvUserId, AppCompatTextView tvUserInclome,
            AppCompatTextView tvUserJob, AppCompatTextView tvUserLocation,
            AppCompatEditText tvUserName, AppCompatTextView tvUserWeight) {
        this.rootView = rootView;
        this.etUserSelfIntroduction = etUserSelfIntroduction;
        this.etUserSignature = etUserSignature;
        this.head = head;
        this.ivUserHead = ivUserHead;
        this.recyclerView = recyclerView;
        this.rlUserHead = rlUserHead;
        this.tvIntroductionSurplusNum = tvIntroductionSurplusNum;
        this.tvPersonAlumb = tvPersonAlumb;
        this.tvSave = tvSave;
        this.tvSignatureSurplusNum = tvSignatureSurplusNum;
        this.tvUserAge = tvUserAge;
        this.tvUserEducation = tvUserEducation;
        this.tvUserEmotion = tvUserEmotion;
        this.tvUserGender = tvUserGender;
        this.tvUserHeight = tvUserHeight;
        this.tvUserHometown = tvUserHometown;
        this.tvUserId = tvUserId;
        this.tvUserInclome = tvUserInclome;
        this.tvUserJob = tvUserJob;
        this.tvUserLocation = tvUserLocation;
        this.tvUserName = tvUserName;
        this.tvUserWeight = tvUserWeight;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActivityUserEditDataBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        // The caller usually passes it to setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it
     * directly. Passing a parent with false still lets the inflater size the root's layout params
     * to fit that parent.
     */
    public static ActivityUserEditDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Any attaching is done by hand afterwards, so
        // the root returned here is the layout root itself and not the parent, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.activity_user_edit_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserEditDataBinding bind(View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A break from any check jumps past the return to the error code below. Only the first
        // missing id in this order is reported, even if several are absent. For example, if
        // tv_save and tv_user_age are both absent, tv_save is found first and named alone.
        missingId: {
            id = R.id.et_user_self_introduction;
            AppCompatEditText etUserSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (etUserSelfIntroduction == null) {
                break missingId;
            }

            id = R.id.et_user_signature;
            AppCompatEditText etUserSignature = ViewBindings.findChildViewById(rootView, id);
            if (etUserSignature == null) {
                break missingId;
            }

            id = R.id.head;
            // This is fetched as a plain View because it is an included layout. Its own children
            // are resolved by CommonActionBarWhiteBinding.bind, so a failure inside that call
            // comes from there and not from this block.
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

            id = R.id.iv_user_head;
            RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_user_head;
            RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
            if (rlUserHead == null) {
                break missingId;
            }

            id = R.id.tv_introduction_surplus_num;
            AppCompatTextView tvIntroductionSurplusNum = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroductionSurplusNum == null) {
                break missingId;
            }

            id = R.id.tv_person_alumb;
            AppCompatTextView tvPersonAlumb = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonAlumb == null) {
                break missingId;
            }

            id = R.id.tv_save;
            AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_signature_surplus_num;
            AppCompatTextView tvSignatureSurplusNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSignatureSurplusNum == null) {
                break missingId;
            }

            id = R.id.tv_user_age;
            AppCompatTextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAge == null) {
                break missingId;
            }

            id = R.id.tv_user_education;
            AppCompatTextView tvUserEducation = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEducation == null) {
                break missingId;
            }

            id = R.id.tv_user_emotion;
            AppCompatTextView tvUserEmotion = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmotion == null) {
                break missingId;
            }

            id = R.id.tv_user_gender;
            AppCompatTextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
            if (tvUserGender == null) {
                break missingId;
            }

            id = R.id.tv_user_height;
            AppCompatTextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvUserHeight == null) {
                break missingId;
            }

            id = R.id.tv_user_hometown;
            AppCompatTextView tvUserHometown = ViewBindings.findChildViewById(rootView, id);
            if (tvUserHometown == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_user_inclome;
            AppCompatTextView tvUserInclome = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInclome == null) {
                break missingId;
            }

            id = R.id.tv_user_job;
            AppCompatTextView tvUserJob = ViewBindings.findChildViewById(rootView, id);
            if (tvUserJob == null) {
                break missingId;
            }

            id = R.id.tv_user_location;
            AppCompatTextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLocation == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatEditText tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_weight;
            AppCompatTextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvUserWeight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a view whose class is not
            // LinearLayoutCompat, even when every child id is found.
            return new ActivityUserEditDataBinding((LinearLayoutCompat) rootView,
                    etUserSelfIntroduction, etUserSignature, binding_head, ivUserHead, recyclerView,
                    rlUserHead, tvIntroductionSurplusNum, tvPersonAlumb, tvSave,
                    tvSignatureSurplusNum, tvUserAge, tvUserEducation, tvUserEmotion, tvUserGender,
                    tvUserHeight, tvUserHometown, tvUserId, tvUserInclome, tvUserJob,
                    tvUserLocation, tvUserName, tvUserWeight);
        }
        // This is reached only through a break, so id still holds the id that was not found.
        // getResourceName gives the full name, such as com.ixvera.popularitymap:id/tv_save, which
        // makes the message point straight at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
