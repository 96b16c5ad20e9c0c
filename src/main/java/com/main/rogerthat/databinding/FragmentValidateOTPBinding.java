/*
 * Binds the fragment_validate_o_t_p layout. Its FrameLayout root holds a nested scroll view, an
 * image, three labels, the OTP input, the validate button, the resend text, a progress bar, three
 * guidelines and a centre view. The inflate overloads create the tree and pass it to bind. bind
 * resolves thirteen children by id in order and stops at the first absent one, reporting it in an
 * exception. The root itself is also exposed as the field main, so main and getRoot() give the
 * same object.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.EditTextArial;
import com.main.rogerthat.widget.TextViewArial;

public final class FragmentValidateOTPBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonArial btnValidateOTP;

  @NonNull
  public final EditTextArial edOTP;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextViewArial lblAuthenticateAccount;

  @NonNull
  public final TextViewArial lblItMayTake;

  @NonNull
  public final TextViewArial lblWeHaveSent;

  /**
   * Not a child lookup: bind takes this straight from the root, so it and rootView are always one
   * object.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The scrolling container is bound separately from the root, so callers can scroll or inspect it
   * without searching the tree.
   */
  @NonNull
  public final NestedScrollView scrollValidateMain;

  @NonNull
  public final TextViewArial tvResendNow;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so only bind creates instances, after a null check on each looked-up child. The
   * rootView and main arguments arrive as the same reference.
   */
  private FragmentValidateOTPBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonArial btnValidateOTP, @NonNull EditTextArial edOTP,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView imageView,
      @NonNull TextViewArial lblAuthenticateAccount, @NonNull TextViewArial lblItMayTake,
      @NonNull TextViewArial lblWeHaveSent, @NonNull FrameLayout main,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollValidateMain,
      @NonNull TextViewArial tvResendNow, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.btnValidateOTP = btnValidateOTP;
    this.edOTP = edOTP;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.lblAuthenticateAccount = lblAuthenticateAccount;
    this.lblItMayTake = lblItMayTake;
    this.lblWeHaveSent = lblWeHaveSent;
    this.main = main;
    this.progressBar = progressBar;
    this.scrollValidateMain = scrollValidateMain;
    this.tvResendNow = tvResendNow;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attach. The caller must add the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach step explicit. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_validate_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateOTPBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so the code after this block always knows which id made
    // it break out.
    missingId: {
      id = R.id.btnValidateOTP;
      ButtonArial btnValidateOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateOTP == null) {
        break missingId;
      }

      id = R.id.edOTP;
      // The generic lookup result is checked against EditTextArial on assignment. A view with this
      // id but a different class throws ClassCastException here instead of producing the
      // missing-view message.
      EditTextArial edOTP = ViewBindings.findChildViewById(rootView, id);
      if (edOTP == null) {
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

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblAuthenticateAccount;
      TextViewArial lblAuthenticateAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblAuthenticateAccount == null) {
        break missingId;
      }

      id = R.id.lblItMayTake;
      TextViewArial lblItMayTake = ViewBindings.findChildViewById(rootView, id);
      if (lblItMayTake == null) {
        break missingId;
      }

      id = R.id.lblWeHaveSent;
      TextViewArial lblWeHaveSent = ViewBindings.findChildViewById(rootView, id);
      if (lblWeHaveSent == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, because findChildViewById searches below the
      // root and would not match the root's own id. A root that is not a FrameLayout throws
      // ClassCastException at this point, partway through the lookups.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollValidateMain;
      NestedScrollView scrollValidateMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollValidateMain == null) {
        break missingId;
      }

      id = R.id.tvResendNow;
      TextViewArial tvResendNow = ViewBindings.findChildViewById(rootView, id);
      if (tvResendNow == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast for main above has already
      // succeeded.
      return new FragmentValidateOTPBinding((FrameLayout) rootView, btnValidateOTP, edOTP,
          guidelineEnd, guidelineStart, guidelineTop, imageView, lblAuthenticateAccount,
          lblItMayTake, lblWeHaveSent, main, progressBar, scrollValidateMain, tvResendNow,
          viewCenter);
    }
    // Builds the message from the resource name. For example, a missing edOTP yields "Missing
    // required view with ID: com.main.rogerthat:id/edOTP", and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
