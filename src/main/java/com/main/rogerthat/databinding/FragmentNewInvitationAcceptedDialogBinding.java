/*
 * Gives typed access to the seven required child views of the
 * fragment_new_invitation_accepted_dialog layout. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and either returns a binding holding all
 * of them or throws, naming the first one missing. Every field is final and set once by the
 * private constructor, so a binding never holds a null view.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.TextViewArial;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNewInvitationAcceptedDialogBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; a root of any other class ends in
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonArial btnAccept;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextViewArial lblNewInvitation;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextViewArial tvInvitationFrom;

  private FragmentNewInvitationAcceptedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonArial btnAccept, @NonNull FrameLayout frameClose,
      @NonNull CircleImageView ivUserImage, @NonNull TextViewArial lblNewInvitation,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextViewArial tvInvitationFrom) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.frameClose = frameClose;
    this.ivUserImage = ivUserImage;
    this.lblNewInvitation = lblNewInvitation;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvInvitationFrom = tvInvitationFrom;
  }

  /**
   * The root is what callers display or attach; every field is a view somewhere under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewInvitationAcceptedDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewInvitationAcceptedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the layout's own root rather than the
    // parent, and bind searches under the right view; attaching happens only through addView.
    View root = inflater.inflate(R.layout.fragment_new_invitation_accepted_dialog, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewInvitationAcceptedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btnAccept is found but frameClose is not, id still holds R.id.frameClose at the
    // break, so the error names frameClose and the remaining five views are never searched.
    missingId: {
      id = R.id.btnAccept;
      ButtonArial btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.frameClose;
      FrameLayout frameClose = ViewBindings.findChildViewById(rootView, id);
      if (frameClose == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.lblNewInvitation;
      TextViewArial lblNewInvitation = ViewBindings.findChildViewById(rootView, id);
      if (lblNewInvitation == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tvInvitationFrom;
      TextViewArial tvInvitationFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationFrom == null) {
        break missingId;
      }

      return new FragmentNewInvitationAcceptedDialogBinding((ConstraintLayout) rootView, btnAccept,
          frameClose, ivUserImage, lblNewInvitation, leftGuideline, rightGuideline,
          tvInvitationFrom);
    }
    // getResourceName returns the full package:id/entry name of the id that was being looked up
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
