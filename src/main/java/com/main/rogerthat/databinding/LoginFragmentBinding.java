/*
 * Wraps the login screen layout, rooted at a FrameLayout, and exposes its eighteen named child
 * views as public final fields. These include the username and password fields, the login,
 * register and Google sign-in buttons, guidelines, labels and a progress bar. Both inflate
 * overloads end in bind, which can also be used on a view tree inflated elsewhere. bind looks the
 * views up one by one in the constructor's parameter order, which is alphabetical by field name,
 * and either builds the binding or throws naming the first ID not found, so a returned binding
 * never carries a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.EditTextArial;
import com.main.rogerthat.widget.TextViewArial;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonArial btnGoogleSignIn;

  @NonNull
  public final ButtonArial btnLogin;

  @NonNull
  public final ButtonArial btnRegisterNow;

  @NonNull
  public final ConstraintLayout constraintLoginMain;

  @NonNull
  public final EditTextArial edPassword;

  @NonNull
  public final EditTextArial edUsername;

  /**
   * Guidelines are views in ConstraintLayout, so they are found by ID and must be present like any
   * other field; removing one from the layout makes bind throw.
   */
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
  public final TextViewArial lblForgotPassword;

  @NonNull
  public final TextViewArial lblLogin;

  @NonNull
  public final TextViewArial lblPassword;

  @NonNull
  public final TextViewArial lblUsername;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativePassword;

  @NonNull
  public final NestedScrollView scrollLoginMain;

  /**
   * The constructor is private and bind is its only caller, invoking it after all eighteen lookups
   * succeed, so it stores references without checks.
   */
  private LoginFragmentBinding(@NonNull FrameLayout rootView, @NonNull ButtonArial btnGoogleSignIn,
      @NonNull ButtonArial btnLogin, @NonNull ButtonArial btnRegisterNow,
      @NonNull ConstraintLayout constraintLoginMain, @NonNull EditTextArial edPassword,
      @NonNull EditTextArial edUsername, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView imageView, @NonNull ImageFilterView imgPasswordVisible,
      @NonNull TextViewArial lblForgotPassword, @NonNull TextViewArial lblLogin,
      @NonNull TextViewArial lblPassword, @NonNull TextViewArial lblUsername,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativePassword,
      @NonNull NestedScrollView scrollLoginMain) {
    this.rootView = rootView;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnLogin = btnLogin;
    this.btnRegisterNow = btnRegisterNow;
    this.constraintLoginMain = constraintLoginMain;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.imgPasswordVisible = imgPasswordVisible;
    this.lblForgotPassword = lblForgotPassword;
    this.lblLogin = lblLogin;
    this.lblPassword = lblPassword;
    this.lblUsername = lblUsername;
    this.progressBar = progressBar;
    this.relativePassword = relativePassword;
    this.scrollLoginMain = scrollLoginMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when a parent is given, so the inflater only uses the parent
    // to build layout params; attaching happens below.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup searches the views below rootView; id is updated first so the throw after a
      // break names the ID that failed. For instance, if btnLogin is missing, the checks stop at
      // the second step and btnRegisterNow onward are never looked up.
      id = R.id.btnGoogleSignIn;
      ButtonArial btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ButtonArial btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegisterNow;
      ButtonArial btnRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNow == null) {
        break missingId;
      }

      id = R.id.constraintLoginMain;
      ConstraintLayout constraintLoginMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintLoginMain == null) {
        break missingId;
      }

      // Because lookups follow field-name order, edPassword is checked before edUsername, so a
      // layout lacking both reports edPassword.
      id = R.id.edPassword;
      EditTextArial edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edUsername;
      EditTextArial edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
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

      id = R.id.lblForgotPassword;
      TextViewArial lblForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblForgotPassword == null) {
        break missingId;
      }

      id = R.id.lblLogin;
      TextViewArial lblLogin = ViewBindings.findChildViewById(rootView, id);
      if (lblLogin == null) {
        break missingId;
      }

      id = R.id.lblPassword;
      TextViewArial lblPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblPassword == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextViewArial lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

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

      id = R.id.scrollLoginMain;
      NestedScrollView scrollLoginMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollLoginMain == null) {
        break missingId;
      }

      // Reached only when all eighteen checks passed; the argument list must stay in the
      // constructor's order because several parameters share a type, such as the three ButtonArial
      // buttons and four TextViewArial labels, and a swap would still compile.
      return new LoginFragmentBinding((FrameLayout) rootView, btnGoogleSignIn, btnLogin,
          btnRegisterNow, constraintLoginMain, edPassword, edUsername, guidelineEnd,
          guidelineStart, guidelineTop, imageView, imgPasswordVisible, lblForgotPassword, lblLogin,
          lblPassword, lblUsername, progressBar, relativePassword, scrollLoginMain);
    }
    // Reached only through a break; getResourceName expands the stored numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
