/*
 * Binds the item_user_invitation layout to typed fields. inflate loads the layout and passes its
 * root to bind, which looks up eight required children by ID in a fixed order. Between the button
 * lookups and the rest, bind casts the root to ConstraintLayout. The first ID that is missing ends
 * bind with a NullPointerException naming it. On success the private constructor stores every view
 * once, and getRoot returns the root that is also held as constraintPTTItemParent.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * bind is the only way to get an instance, so the two buttons and every other field are non-null
 * in any binding returned.
 */
public final class ItemUserInvitationBinding implements ViewBinding {
  /**
   * The same object as constraintPTTItemParent, since bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonArial btnAccept;

  @NonNull
  public final ButtonArial btnReject;

  /**
   * Taken from the root by a cast rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout constraintPTTItemParent;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextViewArial tvName;

  @NonNull
  public final View view;

  /**
   * Private; bind calls it only after all eight lookups have found their views.
   */
  private ItemUserInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonArial btnAccept, @NonNull ButtonArial btnReject,
      @NonNull ConstraintLayout constraintPTTItemParent, @NonNull Guideline guideLineCenter,
      @NonNull CircleImageView ivUserImage, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull TextViewArial tvName, @NonNull View view) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.constraintPTTItemParent = constraintPTTItemParent;
    this.guideLineCenter = guideLineCenter;
    this.ivUserImage = ivUserImage;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; adding happens next, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child throws NullPointerException here, before a binding is returned.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all eight child IDs below it.
   */
  @NonNull
  public static ItemUserInvitationBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnAccept;
      // Searches under rootView; a view under this ID that is not a ButtonArial fails the
      // assignment with ClassCastException.
      ButtonArial btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      ButtonArial btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // Cast after both buttons are found, so a missing btnAccept or btnReject is reported before
      // a wrong root type would throw ClassCastException.
      ConstraintLayout constraintPTTItemParent = (ConstraintLayout) rootView;

      id = R.id.guideLineCenter;
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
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

      id = R.id.tvName;
      TextViewArial tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView fills both the private root and constraintPTTItemParent.
      return new ItemUserInvitationBinding((ConstraintLayout) rootView, btnAccept, btnReject,
          constraintPTTItemParent, guideLineCenter, ivUserImage, leftGuideline, rightGuideline,
          tvName, view);
    }
    // id holds the ID of the first failed lookup, which getResourceName turns into a name of the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // If btnReject and tvName are both missing, only btnReject is named, because it is checked
    // earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
