/*
 * Binds the invitation-list fragment layout, whose root is a FrameLayout, to nine typed view
 * references: three Guidelines, a ConstraintLayout, a ProgressBar, a RecyclerView, a
 * SwipeRefreshLayout and two TextViewArial labels. inflate builds the tree and forwards it to
 * bind, which resolves every id before calling the private constructor, so every field of an
 * instance is non-null.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.TextViewArial;

@SuppressWarnings("all")
public final class FragmentInvitationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout constraintPTTMain;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RecyclerView rvUserInvitations;

  /**
   * Kept as a separate field from the RecyclerView; each is found by its own id wherever it sits
   * beneath the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeUserInvitations;

  @NonNull
  public final TextViewArial tvEmptyView;

  @NonNull
  public final TextViewArial tvHeader;

  private FragmentInvitationListBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout constraintPTTMain,
      @NonNull Guideline leftGuideline, @NonNull ProgressBar progressBar,
      @NonNull Guideline rightGuideline, @NonNull RecyclerView rvUserInvitations,
      @NonNull SwipeRefreshLayout swipeUserInvitations, @NonNull TextViewArial tvEmptyView,
      @NonNull TextViewArial tvHeader) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.constraintPTTMain = constraintPTTMain;
    this.leftGuideline = leftGuideline;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.rvUserInvitations = rvUserInvitations;
    this.swipeUserInvitations = swipeUserInvitations;
    this.tvEmptyView = tvEmptyView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; with true, inflate would
    // return the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // After a break out of this block, id names the lookup that returned null, because it is set
    // before each lookup.
    missingId: {
      // Lookups follow alphabetical field order: if both progressBar and tvHeader are absent, the
      // exception names progressBar.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.constraintPTTMain;
      ConstraintLayout constraintPTTMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintPTTMain == null) {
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

      id = R.id.rvUserInvitations;
      RecyclerView rvUserInvitations = ViewBindings.findChildViewById(rootView, id);
      if (rvUserInvitations == null) {
        break missingId;
      }

      id = R.id.swipeUserInvitations;
      SwipeRefreshLayout swipeUserInvitations = ViewBindings.findChildViewById(rootView, id);
      if (swipeUserInvitations == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextViewArial tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextViewArial tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nine lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new FragmentInvitationListBinding((FrameLayout) rootView, bottomGuideline,
          constraintPTTMain, leftGuideline, progressBar, rightGuideline, rvUserInvitations,
          swipeUserInvitations, tvEmptyView, tvHeader);
    }
    // Turns the integer id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
