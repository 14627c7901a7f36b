/*
 * Holds typed references to the group-member-list layout: a header with a nested binding, two
 * lists, a refresh container, a loading-state view and two count labels, under a
 * LinearLayoutCompat root. The inflate overloads inflate the layout and hand it to bind. bind
 * finds the seven children in a fixed order and constructs the object only after all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;
import com.wd.libviews.LoadingLayout.LoadingLayout;

public final class ActivityGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  /**
   * recyclerViewArea and recyclerViewFollow share the RecyclerView type, as tvAreaNumber and
   * tvFollowNumber share AppCompatTextView; only their ids and positions separate each pair.
   */
  @NonNull
  public final RecyclerView recyclerViewArea;

  @NonNull
  public final RecyclerView recyclerViewFollow;

  /**
   * Typed as SmartRefreshLayout, so the view with id refreshLayout must be that class or a
   * subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingLayout stateView;

  @NonNull
  public final AppCompatTextView tvAreaNumber;

  @NonNull
  public final AppCompatTextView tvFollowNumber;

  /**
   * Two pairs of parameters share a type: the RecyclerViews and the AppCompatTextViews. Swapping
   * either pair compiles but wires each field to the other's view.
   */
  private ActivityGroupMemberListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RecyclerView recyclerViewArea,
      @NonNull RecyclerView recyclerViewFollow, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LoadingLayout stateView, @NonNull AppCompatTextView tvAreaNumber,
      @NonNull AppCompatTextView tvFollowNumber) {
    this.rootView = rootView;
    this.head = head;
    this.recyclerViewArea = recyclerViewArea;
    this.recyclerViewFollow = recyclerViewFollow;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tvAreaNumber = tvAreaNumber;
    this.tvFollowNumber = tvFollowNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is activity_group_member_list_, with a trailing underscore, so this
    // reference must match that exact name. attachToRoot false makes inflate return the layout's
    // root for bind.
    View root = inflater.inflate(R.layout.activity_group_member_list_, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested header binding is built before the list, refresh and count lookups.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.recyclerView_area;
      // The result is cast to RecyclerView on assignment; a view of another class with this id
      // throws ClassCastException rather than taking the missing-view path.
      RecyclerView recyclerViewArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArea == null) {
        break missingId;
      }

      id = R.id.recyclerView_follow;
      RecyclerView recyclerViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFollow == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      LoadingLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_area_number;
      AppCompatTextView tvAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow_number;
      AppCompatTextView tvFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast, and the arguments follow the
      // constructor's parameter order one-to-one.
      return new ActivityGroupMemberListBinding((LinearLayoutCompat) rootView, binding_head,
          recyclerViewArea, recyclerViewFollow, refreshLayout, stateView, tvAreaNumber,
          tvFollowNumber);
    }
    // id holds the lookup that broke out. For example, if stateView and tv_area_number are both
    // absent, stateView is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
