/*
 * Binds the forgot-password screen's layout to typed fields through the same path as the other
 * bindings here: inflate builds the tree, optionally attaches it, and passes it to bind. bind
 * resolves each required child by ID in declaration order and throws on the first absent one,
 * naming it. Unlike the other fields, main is not searched for: bind sets it to the root view
 * itself, so main and getRoot() return the same object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.EditTextArial;
import com.main.rogerthat.widget.TextViewArial;

/**
 * Instances exist only through bind, so every public field holds a view that was found.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout for both this field and main, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonArial btnSendOTP;

  @NonNull
  public final EditTextArial edEmail;

  @NonNull
  public final EditTextArial edOTP;

  @NonNull
  public final EditTextArial edPassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageFilterView imgPasswordVisible;

  @NonNull
  public final TextViewArial lblAuthenticateAccount;

  @NonNull
  public final TextViewArial lblEmail;

  @NonNull
  public final TextViewArial lblNewPassword;

  @NonNull
  public final TextViewArial lblOTP;

  @NonNull
  public final TextViewArial lblWeHaveSent;

  /**
   * Not a separate child: bind assigns the cast root here, so reading main or calling getRoot
   * gives the same FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativePassword;

  @NonNull
  public final NestedScrollView scrollValidateMain;

  /**
   * Receives the same reference as both rootView and main, and validates nothing itself.
   */
  private FragmentForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonArial btnSendOTP, @NonNull EditTextArial edEmail, @NonNull EditTextArial edOTP,
      @NonNull EditTextArial edPassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView imageView, @NonNull ImageFilterView imgPasswordVisible,
      @NonNull TextViewArial lblAuthenticateAccount, @NonNull TextViewArial lblEmail,
      @NonNull TextViewArial lblNewPassword, @NonNull TextViewArial lblOTP,
      @NonNull TextViewArial lblWeHaveSent, @NonNull FrameLayout main,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativePassword,
      @NonNull NestedScrollView scrollValidateMain) {
    this.rootView = rootView;
    this.btnSendOTP = btnSendOTP;
    this.edEmail = edEmail;
    this.edOTP = edOTP;
    this.edPassword = edPassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.imgPasswordVisible = imgPasswordVisible;
    this.lblAuthenticateAccount = lblAuthenticateAccount;
    this.lblEmail = lblEmail;
    this.lblNewPassword = lblNewPassword;
    this.lblOTP = lblOTP;
    this.lblWeHaveSent = lblWeHaveSent;
    this.main = main;
    this.progressBar = progressBar;
    this.relativePassword = relativePassword;
    this.scrollValidateMain = scrollValidateMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no parent-derived layout params and is not attached, so the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params match that parent's type; attaching is
    // done below, not by the inflater.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView on null throws
    // NullPointerException. Because this runs before bind, the root stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID being checked when a break happens. For example, if lblOTP and
    // progressBar were both absent, the message names lblOTP, because it is checked earlier.
    missingId: {
      id = R.id.btnSendOTP;
      ButtonArial btnSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTP == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditTextArial edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edOTP;
      EditTextArial edOTP = ViewBindings.findChildViewById(rootView, id);
      if (edOTP == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditTextArial edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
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

      id = R.id.imgPasswordVisible;
      ImageFilterView imgPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordVisible == null) {
        break missingId;
      }

      id = R.id.lblAuthenticateAccount;
      TextViewArial lblAuthenticateAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblAuthenticateAccount == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextViewArial lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblNewPassword;
      TextViewArial lblNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblNewPassword == null) {
        break missingId;
      }

      id = R.id.lblOTP;
      TextViewArial lblOTP = ViewBindings.findChildViewById(rootView, id);
      if (lblOTP == null) {
        break missingId;
      }

      id = R.id.lblWeHaveSent;
      TextViewArial lblWeHaveSent = ViewBindings.findChildViewById(rootView, id);
      if (lblWeHaveSent == null) {
        break missingId;
      }

      // main needs no lookup, because it is the root cast directly. A root that is not a
      // FrameLayout throws ClassCastException here, before the progressBar, relativePassword and
      // scrollValidateMain lookups run.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativePassword;
      RelativeLayout relativePassword = ViewBindings.findChildViewById(rootView, id);
      if (relativePassword == null) {
        break missingId;
      }

      id = R.id.scrollValidateMain;
      NestedScrollView scrollValidateMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollValidateMain == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root is passed twice, once as
      // rootView and once as main.
      return new FragmentForgotPasswordBinding((FrameLayout) rootView, btnSendOTP, edEmail, edOTP,
          edPassword, guidelineEnd, guidelineStart, guidelineTop, imageView, imgPasswordVisible,
          lblAuthenticateAccount, lblEmail, lblNewPassword, lblOTP, lblWeHaveSent, main,
          progressBar, relativePassword, scrollValidateMain);
    }
    // Converts the failed numeric ID into its resource name, so the message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
