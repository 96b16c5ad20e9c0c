/*
 * Binds the views of the fragment_send_forgot_password_otp layout to typed final fields. It
 * follows the same inflate, bind, constructor chain as the other bindings, and bind fails fast
 * with a NullPointerException that names the first missing id. One field differs: main is not
 * looked up by id but is the root itself. As a result, getRoot and main return the same
 * FrameLayout.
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

public final class FragmentSendForgotPasswordOtpBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; the same object is also published as the main field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonArial btnSendOTP;

  @NonNull
  public final EditTextArial edEmail;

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
  public final TextViewArial lblWeHaveSent;

  /**
   * Not found by lookup; bind assigns the root view itself, so main and getRoot always refer to
   * one instance.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollValidateMain;

  /**
   * Private, so instances come only from bind; rootView and main arrive as the same object.
   */
  private FragmentSendForgotPasswordOtpBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonArial btnSendOTP, @NonNull EditTextArial edEmail,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView imageView,
      @NonNull TextViewArial lblAuthenticateAccount, @NonNull TextViewArial lblWeHaveSent,
      @NonNull FrameLayout main, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollValidateMain) {
    this.rootView = rootView;
    this.btnSendOTP = btnSendOTP;
    this.edEmail = edEmail;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.lblAuthenticateAccount = lblAuthenticateAccount;
    this.lblWeHaveSent = lblWeHaveSent;
    this.main = main;
    this.progressBar = progressBar;
    this.scrollValidateMain = scrollValidateMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from a parent and is not attached.
   */
  @NonNull
  public static FragmentSendForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind
    // requires. Attaching, when asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_send_forgot_password_otp, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendForgotPasswordOtpBinding bind(@NonNull View rootView) {
    // Recorded before each lookup so that a break leaves the id of the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.btnSendOTP;
      // The variable's type fixes the generic result, so a view under this id that is not a
      // ButtonArial throws ClassCastException instead of counting as missing.
      ButtonArial btnSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTP == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditTextArial edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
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

      id = R.id.lblWeHaveSent;
      TextViewArial lblWeHaveSent = ViewBindings.findChildViewById(rootView, id);
      if (lblWeHaveSent == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. If it is not a FrameLayout, binding
      // fails with ClassCastException even when later views would also be missing.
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

      // Reached only when all 10 looked-up views were found; the root is passed twice, once as
      // rootView and once as main.
      return new FragmentSendForgotPasswordOtpBinding((FrameLayout) rootView, btnSendOTP, edEmail,
          guidelineEnd, guidelineStart, guidelineTop, imageView, lblAuthenticateAccount,
          lblWeHaveSent, main, progressBar, scrollValidateMain);
    }
    // For example, if edEmail were absent, the earlier btnSendOTP lookup would pass and the
    // message would end with id/edEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
