/*
 * Binds the item_recent_call_list layout to typed fields: inflate loads the layout, and bind finds
 * nine required children by ID, checking them in a fixed order. The first child that is missing
 * stops bind with a NullPointerException naming that ID. A successful bind passes the root and
 * every found view to the private constructor, and the resulting fields never change afterwards.
 * The root ConstraintLayout serves as both getRoot and constraintUserContactItem.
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
 * Only bind can build an instance, so every field below is non-null and refers to a view inside
 * the root's tree.
 */
public final class ItemRecentCallListBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object that is also exposed as constraintUserContactItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root by a cast, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constraintUserContactItem;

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
   * Private; bind calls it only after all nine lookups have returned non-null views.
   */
  private ItemRecentCallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintUserContactItem, @NonNull Guideline guideLineCenter,
      @NonNull AppCompatImageView imgCallDirection, @NonNull CircleImageView ivUserImage,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextViewArial tvCallDate, @NonNull TextViewArial tvCallDuration,
      @NonNull TextViewArial tvName, @NonNull View view) {
    this.rootView = rootView;
    this.constraintUserContactItem = constraintUserContactItem;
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
  public static ItemRecentCallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build LayoutParams; attaching happens in the next
    // step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fails at once with NullPointerException if the layout lacks any required child ID.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the first step casts it; any other type throws
   * ClassCastException.
   */
  @NonNull
  public static ItemRecentCallListBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID for the error message.
    int id;
    missingId: {
      ConstraintLayout constraintUserContactItem = (ConstraintLayout) rootView;

      id = R.id.guideLineCenter;
      // Searches under rootView for this ID; a found view of another type makes the assignment
      // throw ClassCastException.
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
      // Checked last, so it is reported only when every earlier lookup has succeeded.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView fills both the private root and the public constraintUserContactItem.
      return new ItemRecentCallListBinding((ConstraintLayout) rootView, constraintUserContactItem,
          guideLineCenter, imgCallDirection, ivUserImage, leftGuideline, rightGuideline, tvCallDate,
          tvCallDuration, tvName, view);
    }
    // Reached only by breaking out of the block, so id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example package:id/tvCallDate when
    // tvCallDate was the first lookup to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
