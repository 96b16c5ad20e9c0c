/*
 * Holds typed references to the views of the item_push_to_talk_list layout so callers can reach
 * them without their own findViewById calls. Both inflate overloads load that layout and pass its
 * root to bind. bind looks up each required child by ID in a fixed order and throws if any one is
 * absent. bind can also wrap a root view inflated elsewhere. All references are set once in the
 * private constructor, and getRoot returns the same ConstraintLayout that
 * constraintUserContactItem points to.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.TextViewArial;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, so every public field is non-null once a binding is returned.
 */
public final class ItemPushToTalkListBinding implements ViewBinding {
  /**
   * The layout's root view, held as the same object as constraintUserContactItem because bind
   * passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root view itself to ConstraintLayout and stores it here.
   */
  @NonNull
  public final ConstraintLayout constraintUserContactItem;

  @NonNull
  public final FrameLayout frameRecordingHistory;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final AppCompatImageView ivUserStatus;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final RelativeLayout relativeUser;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextViewArial tvName;

  @NonNull
  public final TextViewArial tvUsername;

  /**
   * Found under the ID named view and typed only as View, so subtype methods need a cast by the
   * caller.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ItemPushToTalkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintUserContactItem,
      @NonNull FrameLayout frameRecordingHistory, @NonNull Guideline guideLineCenter,
      @NonNull CircleImageView ivUserImage, @NonNull AppCompatImageView ivUserStatus,
      @NonNull Guideline leftGuideline, @NonNull RelativeLayout relativeUser,
      @NonNull Guideline rightGuideline, @NonNull TextViewArial tvName,
      @NonNull TextViewArial tvUsername, @NonNull View view) {
    this.rootView = rootView;
    this.constraintUserContactItem = constraintUserContactItem;
    this.frameRecordingHistory = frameRecordingHistory;
    this.guideLineCenter = guideLineCenter;
    this.ivUserImage = ivUserImage;
    this.ivUserStatus = ivUserStatus;
    this.leftGuideline = leftGuideline;
    this.relativeUser = relativeUser;
    this.rightGuideline = rightGuideline;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding and returns the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushToTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes produce no LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushToTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply LayoutParams without adding the view;
    // the view is added below instead. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_push_to_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the ID checks right after inflation, so a layout missing a required child fails here
    // rather than when the field is first used.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, or the cast throws ClassCastException, and
   * requires all ten child IDs to be present under it.
   */
  @NonNull
  public static ItemPushToTalkListBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID for the error message.
    int id;
    missingId: {
      ConstraintLayout constraintUserContactItem = (ConstraintLayout) rootView;

      id = R.id.frameRecordingHistory;
      // findChildViewById searches the views under rootView. Assigning the result to FrameLayout
      // casts it, so a view of another type under this ID throws ClassCastException.
      FrameLayout frameRecordingHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameRecordingHistory == null) {
        break missingId;
      }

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

      id = R.id.ivUserStatus;
      AppCompatImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.relativeUser;
      RelativeLayout relativeUser = ViewBindings.findChildViewById(rootView, id);
      if (relativeUser == null) {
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

      id = R.id.tvUsername;
      TextViewArial tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root goes in twice, once as the private root and once as constraintUserContactItem.
      return new ItemPushToTalkListBinding((ConstraintLayout) rootView, constraintUserContactItem,
          frameRecordingHistory, guideLineCenter, ivUserImage, ivUserStatus, leftGuideline,
          relativeUser, rightGuideline, tvName, tvUsername, view);
    }
    // getResourceName gives the full name in the form package:id/entry, where the entry is, for
    // example, tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // If several children are missing, only the one checked first is named; for example,
    // frameRecordingHistory is named before tvName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
