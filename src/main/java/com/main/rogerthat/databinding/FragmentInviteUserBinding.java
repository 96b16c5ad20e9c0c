/*
 * Binds the invite-user layout, rooted at a ConstraintLayout, to nine typed views, among them a
 * ButtonArial, an EditTextArial, a ProgressBar and a plain View. Instances are built only through
 * bind, called directly or via inflate, and bind throws unless every id is present, so no field of
 * an instance is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.EditTextArial;
import com.main.rogerthat.widget.TextViewArial;

@SuppressWarnings("all")
public final class FragmentInviteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonArial btnInviteUser;

  @NonNull
  public final EditTextArial edUsername;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final TextViewArial lblEmail;

  @NonNull
  public final TextViewArial lblInviteUser;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ProgressBar progressInviteUser;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Typed as plain View, so the lookup for it accepts whatever widget class carries this id.
   */
  @NonNull
  public final View viewTop;

  /**
   * The parameter order must match the call in bind; the two Guideline parameters, or the two
   * TextViewArial ones, could be swapped without a compile error.
   */
  private FragmentInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonArial btnInviteUser, @NonNull EditTextArial edUsername,
      @NonNull FrameLayout frameClose, @NonNull TextViewArial lblEmail,
      @NonNull TextViewArial lblInviteUser, @NonNull Guideline leftGuideline,
      @NonNull ProgressBar progressInviteUser, @NonNull Guideline rightGuideline,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnInviteUser = btnInviteUser;
    this.edUsername = edUsername;
    this.frameClose = frameClose;
    this.lblEmail = lblEmail;
    this.lblInviteUser = lblInviteUser;
    this.leftGuideline = leftGuideline;
    this.progressInviteUser = progressInviteUser;
    this.rightGuideline = rightGuideline;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens below with addView, so root
    // remains the inflated layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any null lookup breaks to the exception after this block, and id still holds the id that
    // failed.
    missingId: {
      // Checked in alphabetical order of field name: with edUsername and viewTop both missing,
      // edUsername is the one reported.
      id = R.id.btnInviteUser;
      ButtonArial btnInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteUser == null) {
        break missingId;
      }

      id = R.id.edUsername;
      EditTextArial edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.frameClose;
      FrameLayout frameClose = ViewBindings.findChildViewById(rootView, id);
      if (frameClose == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextViewArial lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblInviteUser;
      TextViewArial lblInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (lblInviteUser == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.progressInviteUser;
      ProgressBar progressInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (progressInviteUser == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // Because the declared type is View, no cast can fail at this lookup; only an absent id
      // stops it.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is applied only here, once every child has been
      // found.
      return new FragmentInviteUserBinding((ConstraintLayout) rootView, btnInviteUser, edUsername,
          frameClose, lblEmail, lblInviteUser, leftGuideline, progressInviteUser, rightGuideline,
          viewTop);
    }
    // The message uses the qualified resource name, such as package:id/name, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
