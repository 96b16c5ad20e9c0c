/*
 * Binds the fragment_user_contacts layout. Its FrameLayout root holds a search field and button,
 * create-group and invite-user rows, a swipe-refresh list with empty-state text and a progress
 * bar, three guidelines and three plain views. The inflate overloads produce the tree and pass it
 * to bind. bind resolves all twenty-two children by id in a fixed order and builds the binding
 * only when every lookup succeeds. The first absent child stops the lookups and leads to an
 * exception naming its id. Every field is final and set once, so each one keeps pointing at the
 * view found at bind time.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.main.rogerthat.R;
import com.main.rogerthat.widget.EditTextArial;
import com.main.rogerthat.widget.TextViewArial;

public final class FragmentUserContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout constraintCreateGroup;

  @NonNull
  public final ConstraintLayout constraintInviteUser;

  @NonNull
  public final ConstraintLayout constraintPTTMain;

  @NonNull
  public final EditTextArial edSearchUser;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final AppCompatImageButton imgBtnSearch;

  @NonNull
  public final ShapeableImageView ivPlusCreateGroup;

  @NonNull
  public final ShapeableImageView ivPlusInviteUser;

  @NonNull
  public final TextViewArial lblCreateGroup;

  @NonNull
  public final TextViewArial lblInviteUser;

  @NonNull
  public final TextViewArial lblSelectUsersToStartPTT;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * The list and its swipe-refresh wrapper are separate fields, so refresh state and list contents
   * can be driven independently by callers.
   */
  @NonNull
  public final RecyclerView rvPTTUserSelection;

  @NonNull
  public final SwipeRefreshLayout swipePTTUserSelection;

  @NonNull
  public final TextViewArial tvEmptyView;

  @NonNull
  public final TextViewArial tvUserList;

  /**
   * view1 to view3 are typed only as View, so callers get just the base View API on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private FragmentUserContactsBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout constraintCreateGroup,
      @NonNull ConstraintLayout constraintInviteUser,
      @NonNull ConstraintLayout constraintPTTMain, @NonNull EditTextArial edSearchUser,
      @NonNull FrameLayout frameSearch, @NonNull AppCompatImageButton imgBtnSearch,
      @NonNull ShapeableImageView ivPlusCreateGroup,
      @NonNull ShapeableImageView ivPlusInviteUser, @NonNull TextViewArial lblCreateGroup,
      @NonNull TextViewArial lblInviteUser, @NonNull TextViewArial lblSelectUsersToStartPTT,
      @NonNull Guideline leftGuideline, @NonNull ProgressBar progressBar,
      @NonNull Guideline rightGuideline, @NonNull RecyclerView rvPTTUserSelection,
      @NonNull SwipeRefreshLayout swipePTTUserSelection, @NonNull TextViewArial tvEmptyView,
      @NonNull TextViewArial tvUserList, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.constraintCreateGroup = constraintCreateGroup;
    this.constraintInviteUser = constraintInviteUser;
    this.constraintPTTMain = constraintPTTMain;
    this.edSearchUser = edSearchUser;
    this.frameSearch = frameSearch;
    this.imgBtnSearch = imgBtnSearch;
    this.ivPlusCreateGroup = ivPlusCreateGroup;
    this.ivPlusInviteUser = ivPlusInviteUser;
    this.lblCreateGroup = lblCreateGroup;
    this.lblInviteUser = lblInviteUser;
    this.lblSelectUsersToStartPTT = lblSelectUsersToStartPTT;
    this.leftGuideline = leftGuideline;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.rvPTTUserSelection = rvPTTUserSelection;
    this.swipePTTUserSelection = swipePTTUserSelection;
    this.tvEmptyView = tvEmptyView;
    this.tvUserList = tvUserList;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentUserContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so the inflater can build layout params from it.
    // Attaching is done by the addView below, which is why attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_user_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so when a break leaves the block, id still holds
    // the one that failed. The code after the block runs only on that path, because success
    // returns from inside.
    missingId: {
      id = R.id.bottomGuideline;
      // Lookups go in the order the fields are listed. If both progressBar and tvEmptyView were
      // absent, the block would stop at progressBar and only that id would be reported.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.constraintCreateGroup;
      ConstraintLayout constraintCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreateGroup == null) {
        break missingId;
      }

      id = R.id.constraintInviteUser;
      ConstraintLayout constraintInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (constraintInviteUser == null) {
        break missingId;
      }

      id = R.id.constraintPTTMain;
      ConstraintLayout constraintPTTMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintPTTMain == null) {
        break missingId;
      }

      id = R.id.edSearchUser;
      // findChildViewById is generic, so assigning its result to EditTextArial adds a type check
      // here. A view with this id but another class throws ClassCastException rather than leaving
      // the block.
      EditTextArial edSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (edSearchUser == null) {
        break missingId;
      }

      id = R.id.frameSearch;
      FrameLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnSearch;
      AppCompatImageButton imgBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSearch == null) {
        break missingId;
      }

      id = R.id.ivPlusCreateGroup;
      ShapeableImageView ivPlusCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusCreateGroup == null) {
        break missingId;
      }

      id = R.id.ivPlusInviteUser;
      ShapeableImageView ivPlusInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusInviteUser == null) {
        break missingId;
      }

      id = R.id.lblCreateGroup;
      TextViewArial lblCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateGroup == null) {
        break missingId;
      }

      id = R.id.lblInviteUser;
      TextViewArial lblInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (lblInviteUser == null) {
        break missingId;
      }

      id = R.id.lblSelectUsersToStartPTT;
      TextViewArial lblSelectUsersToStartPTT = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectUsersToStartPTT == null) {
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

      id = R.id.rvPTTUserSelection;
      RecyclerView rvPTTUserSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvPTTUserSelection == null) {
        break missingId;
      }

      id = R.id.swipePTTUserSelection;
      SwipeRefreshLayout swipePTTUserSelection = ViewBindings.findChildViewById(rootView, id);
      if (swipePTTUserSelection == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextViewArial tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvUserList;
      TextViewArial tvUserList = ViewBindings.findChildViewById(rootView, id);
      if (tvUserList == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of the wrong type
      // surfaces as a ClassCastException, not as a missing-view message.
      return new FragmentUserContactsBinding((FrameLayout) rootView, bottomGuideline,
          constraintCreateGroup, constraintInviteUser, constraintPTTMain, edSearchUser, frameSearch,
          imgBtnSearch, ivPlusCreateGroup, ivPlusInviteUser, lblCreateGroup, lblInviteUser,
          lblSelectUsersToStartPTT, leftGuideline, progressBar, rightGuideline, rvPTTUserSelection,
          swipePTTUserSelection, tvEmptyView, tvUserList, view1, view2, view3);
    }
    // Resolves the failing id to its resource name. For example, a missing tvUserList gives
    // "Missing required view with ID: com.main.rogerthat:id/tvUserList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
