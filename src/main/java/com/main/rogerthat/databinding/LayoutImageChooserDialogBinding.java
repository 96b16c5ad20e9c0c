/*
 * Wraps the image-chooser dialog layout, whose root is a MaterialCardView, and exposes its five
 * FrameLayout option areas as public final fields. Both inflate overloads end in bind, and bind
 * can also be called on a view tree inflated elsewhere. bind resolves each child by ID in a fixed
 * order and either constructs the binding or throws naming the first ID it could not find, so a
 * returned binding never holds a null view.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.main.rogerthat.R;

public final class LayoutImageChooserDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout frameCancel;

  @NonNull
  public final FrameLayout frameFromGallery;

  @NonNull
  public final FrameLayout frameRemovePicture;

  @NonNull
  public final FrameLayout frameSelectOption;

  @NonNull
  public final FrameLayout frameTakeImage;

  private LayoutImageChooserDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout frameCancel, @NonNull FrameLayout frameFromGallery,
      @NonNull FrameLayout frameRemovePicture, @NonNull FrameLayout frameSelectOption,
      @NonNull FrameLayout frameTakeImage) {
    this.rootView = rootView;
    this.frameCancel = frameCancel;
    this.frameFromGallery = frameFromGallery;
    this.frameRemovePicture = frameRemovePicture;
    this.frameSelectOption = frameSelectOption;
    this.frameTakeImage = frameTakeImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attach set to false still lets the inflater give the root
    // layout params suited to that parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_image_chooser_dialog, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageChooserDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing ID; with
      // frameCancel present and frameFromGallery absent, the break at the second check leaves id
      // as frameFromGallery and the message names it.
      id = R.id.frameCancel;
      FrameLayout frameCancel = ViewBindings.findChildViewById(rootView, id);
      if (frameCancel == null) {
        break missingId;
      }

      id = R.id.frameFromGallery;
      FrameLayout frameFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (frameFromGallery == null) {
        break missingId;
      }

      id = R.id.frameRemovePicture;
      FrameLayout frameRemovePicture = ViewBindings.findChildViewById(rootView, id);
      if (frameRemovePicture == null) {
        break missingId;
      }

      id = R.id.frameSelectOption;
      FrameLayout frameSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (frameSelectOption == null) {
        break missingId;
      }

      id = R.id.frameTakeImage;
      FrameLayout frameTakeImage = ViewBindings.findChildViewById(rootView, id);
      if (frameTakeImage == null) {
        break missingId;
      }

      return new LayoutImageChooserDialogBinding((MaterialCardView) rootView, frameCancel,
          frameFromGallery, frameRemovePicture, frameSelectOption, frameTakeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
