/*
 * Binds the change-password screen's layout to typed fields, so callers reach each view without
 * doing their own ID lookups. A caller gets an instance from one of the two inflate methods, which
 * build the view tree and pass it to bind, or by calling bind directly on a tree inflated
 * elsewhere. bind looks up every required view by ID in a fixed order and stops at the first
 * absent one with an exception that names it. Only when all views are found does it call the
 * private constructor, and the final fields then hold the same view objects for the binding's
 * whole life.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.EditTextArial;
import com.main.rogerthat.widget.TextViewArial;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind reaches it only after each lookup has returned a view.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot. bind casts it to FrameLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonArial btnSaveChanges;

  @NonNull
  public final ConstraintLayout constraintChangePassword;

  @NonNull
  public final EditTextArial edConfirmPassword;

  @NonNull
  public final EditTextArial edCurrentPassword;

  @NonNull
  public final EditTextArial edNewPassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageFilterView imgConfirmPasswordVisible;

  @NonNull
  public final ImageFilterView imgCurrentPasswordVisible;

  @NonNull
  public final ImageFilterView imgNewPasswordVisible;

  @NonNull
  public final TextViewArial lblConfirmPassword;

  @NonNull
  public final TextViewArial lblCurrentPassword;

  @NonNull
  public final TextViewArial lblNewPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeConfirmPassword;

  @NonNull
  public final RelativeLayout relativeCurrentPassword;

  @NonNull
  public final RelativeLayout relativeNewPassword;

  @NonNull
  public final TextViewArial tvHeader;

  /**
   * Stores views that bind has already checked for null and does no checks of its own. Adding a
   * field therefore needs both a parameter here and a matching lookup in bind.
   */
  private FragmentChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonArial btnSaveChanges, @NonNull ConstraintLayout constraintChangePassword,
      @NonNull EditTextArial edConfirmPassword, @NonNull EditTextArial edCurrentPassword,
      @NonNull EditTextArial edNewPassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageFilterView imgConfirmPasswordVisible,
      @NonNull ImageFilterView imgCurrentPasswordVisible,
      @NonNull ImageFilterView imgNewPasswordVisible, @NonNull TextViewArial lblConfirmPassword,
      @NonNull TextViewArial lblCurrentPassword, @NonNull TextViewArial lblNewPassword,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeConfirmPassword,
      @NonNull RelativeLayout relativeCurrentPassword, @NonNull RelativeLayout relativeNewPassword,
      @NonNull TextViewArial tvHeader) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.constraintChangePassword = constraintChangePassword;
    this.edConfirmPassword = edConfirmPassword;
    this.edCurrentPassword = edCurrentPassword;
    this.edNewPassword = edNewPassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgConfirmPasswordVisible = imgConfirmPasswordVisible;
    this.imgCurrentPasswordVisible = imgCurrentPasswordVisible;
    this.imgNewPasswordVisible = imgNewPasswordVisible;
    this.lblConfirmPassword = lblConfirmPassword;
    this.lblCurrentPassword = lblCurrentPassword;
    this.lblNewPassword = lblNewPassword;
    this.progressBar = progressBar;
    this.relativeConfirmPassword = relativeConfirmPassword;
    this.relativeCurrentPassword = relativeCurrentPassword;
    this.relativeNewPassword = relativeNewPassword;
    this.tvHeader = tvHeader;
  }

  /**
   * Returns the exact root view that was given to bind, typed as FrameLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no parent-derived layout params for the root and attaches
   * it nowhere. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so that the root's layout
    // params are built for that parent's type, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. rootView is cast only after every lookup
   * succeeds, so a missing ID is reported before a wrong root type would be.
   */
  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the ID that failed. For
    // example, if both edConfirmPassword and tvHeader were absent, only edConfirmPassword is
    // reported, because its check comes first.
    missingId: {
      id = R.id.btnSaveChanges;
      ButtonArial btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.constraintChangePassword;
      ConstraintLayout constraintChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (constraintChangePassword == null) {
        break missingId;
      }

      id = R.id.edConfirmPassword;
      EditTextArial edConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edCurrentPassword;
      EditTextArial edCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edNewPassword;
      EditTextArial edNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edNewPassword == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imgConfirmPasswordVisible;
      ImageFilterView imgConfirmPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmPasswordVisible == null) {
        break missingId;
      }

      id = R.id.imgCurrentPasswordVisible;
      ImageFilterView imgCurrentPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentPasswordVisible == null) {
        break missingId;
      }

      id = R.id.imgNewPasswordVisible;
      ImageFilterView imgNewPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (imgNewPasswordVisible == null) {
        break missingId;
      }

      id = R.id.lblConfirmPassword;
      TextViewArial lblConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblConfirmPassword == null) {
        break missingId;
      }

      id = R.id.lblCurrentPassword;
      TextViewArial lblCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentPassword == null) {
        break missingId;
      }

      id = R.id.lblNewPassword;
      TextViewArial lblNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblNewPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeConfirmPassword;
      RelativeLayout relativeConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirmPassword == null) {
        break missingId;
      }

      id = R.id.relativeCurrentPassword;
      RelativeLayout relativeCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (relativeCurrentPassword == null) {
        break missingId;
      }

      id = R.id.relativeNewPassword;
      RelativeLayout relativeNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (relativeNewPassword == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextViewArial tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; a root that is not a FrameLayout
      // fails at this cast.
      return new FragmentChangePasswordBinding((FrameLayout) rootView, btnSaveChanges,
          constraintChangePassword, edConfirmPassword, edCurrentPassword, edNewPassword,
          guidelineEnd, guidelineStart, imgConfirmPasswordVisible, imgCurrentPasswordVisible,
          imgNewPasswordVisible, lblConfirmPassword, lblCurrentPassword, lblNewPassword, progressBar,
          relativeConfirmPassword, relativeCurrentPassword, relativeNewPassword, tvHeader);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // carries a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so any handler for a layout that lacks a view has
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
