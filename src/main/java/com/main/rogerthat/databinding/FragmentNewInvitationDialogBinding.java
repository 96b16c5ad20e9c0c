/*
 * Gives typed access to the nine required child views of the fragment_new_invitation_dialog
 * layout: three ButtonArial buttons, a close frame, a CircleImageView, two TextViewArial views and
 * two guidelines. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws for the first missing
 * view. Every field is final and only the private constructor assigns them, so a binding is either
 * complete or not created at all.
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

public final class FragmentNewInvitationDialogBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout only after all lookups succeed; a root
   * of any other class throws ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonArial btnAccept;

  @NonNull
  public final ButtonArial btnReject;

  @NonNull
  public final ButtonArial btnViewAll;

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

  private FragmentNewInvitationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonArial btnAccept, @NonNull ButtonArial btnReject,
      @NonNull ButtonArial btnViewAll, @NonNull FrameLayout frameClose,
      @NonNull CircleImageView ivUserImage, @NonNull TextViewArial lblNewInvitation,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextViewArial tvInvitationFrom) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.btnViewAll = btnViewAll;
    this.frameClose = frameClose;
    this.ivUserImage = ivUserImage;
    this.lblNewInvitation = lblNewInvitation;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvInvitationFrom = tvInvitationFrom;
  }

  /**
   * Hands back the root that owns every bound child view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not built for any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewInvitationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that inflate returns the layout's root rather than parent; bind
    // needs that root because it searches for children below the view it is given.
    View root = inflater.inflate(R.layout.fragment_new_invitation_dialog, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewInvitationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with btnAccept and btnReject present but btnViewAll absent, id equals
    // R.id.btnViewAll when the break leaves the block, and frameClose through tvInvitationFrom are
    // never looked up.
    missingId: {
      id = R.id.btnAccept;
      ButtonArial btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      ButtonArial btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnViewAll;
      ButtonArial btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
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

      // Only reached once all nine lookups returned non-null, which the NonNull fields rely on.
      return new FragmentNewInvitationDialogBinding((ConstraintLayout) rootView, btnAccept, btnReject,
          btnViewAll, frameClose, ivUserImage, lblNewInvitation, leftGuideline, rightGuideline,
          tvInvitationFrom);
    }
    // The resource name has the package:id/entry form, so the message ends with the missing view's
    // id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
