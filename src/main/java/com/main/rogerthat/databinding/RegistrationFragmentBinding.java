/*
 * Wraps the views of the registration_fragment layout so callers reach each one through a typed
 * field instead of repeated id lookups. The inflate methods turn the layout resource into a view
 * tree and hand its root to bind. bind looks up every required child by id in a fixed order, and
 * only then calls the private constructor. A binding therefore either holds all twenty-two child
 * views plus the FrameLayout root, or is never created because bind throws on the first id it
 * cannot find.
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

public final class RegistrationFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, so callers attach or
   * return this view rather than any child.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field below is final and assigned once by the constructor. Each is non-null
   * because bind never constructs a binding while any lookup has failed.
   */
  @NonNull
  public final ButtonArial btnRegisterNow;

  @NonNull
  public final EditTextArial edEmail;

  @NonNull
  public final EditTextArial edFirstName;

  @NonNull
  public final EditTextArial edLastName;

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
  public final TextViewArial lblAlreadyUser;

  @NonNull
  public final TextViewArial lblEmail;

  @NonNull
  public final TextViewArial lblFirstName;

  @NonNull
  public final TextViewArial lblLastName;

  @NonNull
  public final TextViewArial lblPassword;

  @NonNull
  public final TextViewArial lblRegisterNewUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativePassword;

  @NonNull
  public final NestedScrollView scrollRegisterMain;

  @NonNull
  public final TextViewArial tvLoginNow;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so the only path in is bind; it stores its arguments as given and does no checking of
   * its own, relying on bind having verified each one.
   */
  private RegistrationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonArial btnRegisterNow, @NonNull EditTextArial edEmail,
      @NonNull EditTextArial edFirstName, @NonNull EditTextArial edLastName,
      @NonNull EditTextArial edPassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView imageView, @NonNull ImageFilterView imgPasswordVisible,
      @NonNull TextViewArial lblAlreadyUser, @NonNull TextViewArial lblEmail,
      @NonNull TextViewArial lblFirstName, @NonNull TextViewArial lblLastName,
      @NonNull TextViewArial lblPassword, @NonNull TextViewArial lblRegisterNewUser,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativePassword,
      @NonNull NestedScrollView scrollRegisterMain, @NonNull TextViewArial tvLoginNow,
      @NonNull View viewBottom, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.btnRegisterNow = btnRegisterNow;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edPassword = edPassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.imgPasswordVisible = imgPasswordVisible;
    this.lblAlreadyUser = lblAlreadyUser;
    this.lblEmail = lblEmail;
    this.lblFirstName = lblFirstName;
    this.lblLastName = lblLastName;
    this.lblPassword = lblPassword;
    this.lblRegisterNewUser = lblRegisterNewUser;
    this.progressBar = progressBar;
    this.relativePassword = relativePassword;
    this.scrollRegisterMain = scrollRegisterMain;
    this.tvLoginNow = tvLoginNow;
    this.viewBottom = viewBottom;
    this.viewCenter = viewCenter;
  }

  /**
   * Satisfies ViewBinding by returning the root with its concrete FrameLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent, optionally attaches the result, then binds it; parent may
   * be null only when attachToParent is false, since attaching dereferences it.
   */
  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent, while leaving the add step to the explicit call below.
    View root = inflater.inflate(R.layout.registration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach step, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root, either one from inflate or a view supplied by
   * the caller; rootView must be a FrameLayout that contains all twenty-two ids.
   */
  @NonNull
  public static RegistrationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the error path below, with id still naming the view that was absent.
    missingId: {
      // Lookups run in field order and stop at the first null, so only the earliest missing id is
      // ever reported, even if several are absent.
      id = R.id.btnRegisterNow;
      ButtonArial btnRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNow == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditTextArial edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      EditTextArial edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLastName;
      EditTextArial edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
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

      id = R.id.lblAlreadyUser;
      TextViewArial lblAlreadyUser = ViewBindings.findChildViewById(rootView, id);
      if (lblAlreadyUser == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextViewArial lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblFirstName;
      TextViewArial lblFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstName == null) {
        break missingId;
      }

      id = R.id.lblLastName;
      TextViewArial lblLastName = ViewBindings.findChildViewById(rootView, id);
      if (lblLastName == null) {
        break missingId;
      }

      id = R.id.lblPassword;
      TextViewArial lblPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblPassword == null) {
        break missingId;
      }

      id = R.id.lblRegisterNewUser;
      TextViewArial lblRegisterNewUser = ViewBindings.findChildViewById(rootView, id);
      if (lblRegisterNewUser == null) {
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

      id = R.id.scrollRegisterMain;
      NestedScrollView scrollRegisterMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollRegisterMain == null) {
        break missingId;
      }

      id = R.id.tvLoginNow;
      TextViewArial tvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNow == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // some other type of view.
      return new RegistrationFragmentBinding((FrameLayout) rootView, btnRegisterNow, edEmail,
          edFirstName, edLastName, edPassword, guidelineEnd, guidelineStart, guidelineTop, imageView,
          imgPasswordVisible, lblAlreadyUser, lblEmail, lblFirstName, lblLastName, lblPassword,
          lblRegisterNewUser, progressBar, relativePassword, scrollRegisterMain, tvLoginNow,
          viewBottom, viewCenter);
    }
    // getResourceName yields the package:type/entry form, so a layout lacking edEmail produces a
    // message ending in something like :id/edEmail rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here as a NullPointerException carrying that name, instead of as a null
    // field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
