/*
 * Binds the item_recording_list layout to typed fields. It follows the same steps as the other
 * item bindings: inflate loads the layout and calls bind, and bind checks nine required child IDs
 * in a fixed order before building the instance. The first absent ID stops bind with a
 * NullPointerException that names it. The root view is cast to ConstraintLayout and kept both as
 * the private root returned by getRoot and as constraintRecordingItem.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Every field is final and non-null, because the private constructor is reached only after every
 * lookup in bind succeeds.
 */
public final class ItemRecordingListBinding implements ViewBinding {
  /**
   * The same object as constraintRecordingItem; bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Obtained by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constraintRecordingItem;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final AppCompatImageView imgCallDirection;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextViewArial tvCallDate;

  @NonNull
  public final TextViewArial tvCallDuration;

  @NonNull
  public final TextViewArial tvName;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller.
   */
  private ItemRecordingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRecordingItem, @NonNull Guideline guideLineCenter,
      @NonNull AppCompatImageView imgCallDirection, @NonNull CircleImageView ivUserImage,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextViewArial tvCallDate, @NonNull TextViewArial tvCallDuration,
      @NonNull TextViewArial tvName, @NonNull View view) {
    this.rootView = rootView;
    this.constraintRecordingItem = constraintRecordingItem;
    this.guideLineCenter = guideLineCenter;
    this.imgCallDirection = imgCallDirection;
    this.ivUserImage = ivUserImage;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvCallDate = tvCallDate;
    this.tvCallDuration = tvCallDuration;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only supplies LayoutParams, and it must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_recording_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child makes this throw before a binding exists.
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root, or the cast throws ClassCastException, with all nine child IDs
   * present beneath it.
   */
  @NonNull
  public static ItemRecordingListBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID for the error message.
    int id;
    missingId: {
      ConstraintLayout constraintRecordingItem = (ConstraintLayout) rootView;

      id = R.id.guideLineCenter;
      // Looks under rootView; a view of a different class under this ID fails the cast on
      // assignment with ClassCastException.
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.imgCallDirection;
      AppCompatImageView imgCallDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgCallDirection == null) {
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

      id = R.id.tvCallDate;
      TextViewArial tvCallDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDate == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      TextViewArial tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewArial tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      // The last check, so its ID is reported only if all eight earlier views were found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Passes rootView twice, as the private root and as constraintRecordingItem.
      return new ItemRecordingListBinding((ConstraintLayout) rootView, constraintRecordingItem,
          guideLineCenter, imgCallDirection, ivUserImage, leftGuideline, rightGuideline, tvCallDate,
          tvCallDuration, tvName, view);
    }
    // id still holds the ID of the first failed lookup, because each ID is assigned just before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    // With both tvCallDate and view missing, the message names tvCallDate, because it is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
