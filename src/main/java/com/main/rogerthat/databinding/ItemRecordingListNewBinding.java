/*
 * Binds the item_recording_list_new layout to typed fields. inflate loads the layout and hands the
 * root to bind, which checks seven child IDs in order, stops at the first one missing and throws a
 * NullPointerException naming it. Unlike the root cast in the other item bindings, the cast here
 * comes after the first lookup. On success the private constructor stores the root and the seven
 * views, and getRoot returns the same ConstraintLayout held as constraintRecordingItem.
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

/**
 * Instances exist only after bind has found every view, so all public fields are non-null.
 */
public final class ItemRecordingListNewBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object that bind also stores as constraintRecordingItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout constraintRecordingItem;

  @NonNull
  public final AppCompatImageView imgCallDirection;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextViewArial tvCallDate;

  @NonNull
  public final TextViewArial tvName;

  @NonNull
  public final View view;

  /**
   * Private, so bind's checks cannot be skipped.
   */
  private ItemRecordingListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout constraintRecordingItem,
      @NonNull AppCompatImageView imgCallDirection, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull TextViewArial tvCallDate,
      @NonNull TextViewArial tvName, @NonNull View view) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.constraintRecordingItem = constraintRecordingItem;
    this.imgCallDirection = imgCallDirection;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvCallDate = tvCallDate;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordingListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordingListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached; parent only shapes LayoutParams, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recording_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required ID throws here.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all seven child IDs.
   */
  @NonNull
  public static ItemRecordingListNewBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      // Checked before the root cast, so a missing centerGuideline is reported even before a wrong
      // root type would throw ClassCastException.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // The root itself becomes this field; a root of any other type throws ClassCastException
      // here.
      ConstraintLayout constraintRecordingItem = (ConstraintLayout) rootView;

      id = R.id.imgCallDirection;
      AppCompatImageView imgCallDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgCallDirection == null) {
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

      // rootView is given as both the private root and constraintRecordingItem.
      return new ItemRecordingListNewBinding((ConstraintLayout) rootView, centerGuideline,
          constraintRecordingItem, imgCallDirection, leftGuideline, rightGuideline, tvCallDate,
          tvName, view);
    }
    // Resolves the int ID to its full name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is named; for example, if tvName and view are both absent, tvName
    // is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
