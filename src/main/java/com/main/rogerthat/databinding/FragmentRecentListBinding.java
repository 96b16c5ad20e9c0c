/*
 * Holds typed references to the views of the fragment_recent_list layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id and passes them all to the private constructor, so
 * an instance only exists once every view has been found. A missing view stops binding with a
 * NullPointerException that names the id. The root must be a FrameLayout because bind casts it.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.EditTextArial;
import com.main.rogerthat.widget.TextViewArial;

public final class FragmentRecentListBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; the 13 public view fields below are final and
   * set once in the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRecentCalls;

  @NonNull
  public final EditTextArial edSearchRecent;

  @NonNull
  public final FrameLayout frameSearchRecent;

  @NonNull
  public final AppCompatImageButton imgBtnSearchRecent;

  @NonNull
  public final TextViewArial lblSelectRecentUsersToStartPTT;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RecyclerView rvRecentList;

  @NonNull
  public final SwipeRefreshLayout swipeRecentList;

  @NonNull
  public final TextViewArial tvEmptyView;

  @NonNull
  public final TextViewArial tvRecentList;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * relies on bind to have rejected nulls already.
   */
  private FragmentRecentListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintRecentCalls, @NonNull EditTextArial edSearchRecent,
      @NonNull FrameLayout frameSearchRecent, @NonNull AppCompatImageButton imgBtnSearchRecent,
      @NonNull TextViewArial lblSelectRecentUsersToStartPTT, @NonNull Guideline leftGuideline,
      @NonNull ProgressBar progressBar, @NonNull Guideline rightGuideline,
      @NonNull RecyclerView rvRecentList, @NonNull SwipeRefreshLayout swipeRecentList,
      @NonNull TextViewArial tvEmptyView, @NonNull TextViewArial tvRecentList, @NonNull View view1) {
    this.rootView = rootView;
    this.constraintRecentCalls = constraintRecentCalls;
    this.edSearchRecent = edSearchRecent;
    this.frameSearchRecent = frameSearchRecent;
    this.imgBtnSearchRecent = imgBtnSearchRecent;
    this.lblSelectRecentUsersToStartPTT = lblSelectRecentUsersToStartPTT;
    this.leftGuideline = leftGuideline;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.rvRecentList = rvRecentList;
    this.swipeRecentList = swipeRecentList;
    this.tvEmptyView = tvEmptyView;
    this.tvRecentList = tvRecentList;
    this.view1 = view1;
  }

  /**
   * Returns the same FrameLayout that bind received, typed more narrowly than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: no LayoutParams parent is used and the result is not attached.
   */
  @NonNull
  public static FragmentRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only lets the inflater
    // build the right LayoutParams. Attaching is done by hand below so that inflate returns the
    // layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_recent_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it still holds the
    // id of the view that was not found.
    int id;
    missingId: {
      id = R.id.constraintRecentCalls;
      // The generic return type is inferred from this assignment, so a view that exists under the
      // id but is not a ConstraintLayout throws ClassCastException here instead of giving null.
      ConstraintLayout constraintRecentCalls = ViewBindings.findChildViewById(rootView, id);
      if (constraintRecentCalls == null) {
        break missingId;
      }

      id = R.id.edSearchRecent;
      EditTextArial edSearchRecent = ViewBindings.findChildViewById(rootView, id);
      if (edSearchRecent == null) {
        break missingId;
      }

      id = R.id.frameSearchRecent;
      FrameLayout frameSearchRecent = ViewBindings.findChildViewById(rootView, id);
      if (frameSearchRecent == null) {
        break missingId;
      }

      id = R.id.imgBtnSearchRecent;
      AppCompatImageButton imgBtnSearchRecent = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSearchRecent == null) {
        break missingId;
      }

      id = R.id.lblSelectRecentUsersToStartPTT;
      TextViewArial lblSelectRecentUsersToStartPTT = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectRecentUsersToStartPTT == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rvRecentList;
      RecyclerView rvRecentList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentList == null) {
        break missingId;
      }

      id = R.id.swipeRecentList;
      SwipeRefreshLayout swipeRecentList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecentList == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextViewArial tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvRecentList;
      TextViewArial tvRecentList = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentList == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as plain View, so any kind of view under this id is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentRecentListBinding((FrameLayout) rootView, constraintRecentCalls,
          edSearchRecent, frameSearchRecent, imgBtnSearchRecent, lblSelectRecentUsersToStartPTT,
          leftGuideline, progressBar, rightGuideline, rvRecentList, swipeRecentList, tvEmptyView,
          tvRecentList, view1);
    }
    // Reached only through a break. Lookups stop at the first missing view, so if edSearchRecent
    // and tvEmptyView were both absent, only edSearchRecent is reported, in
    // package:id/edSearchRecent form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
