/*
 * Wraps the logout confirmation dialog layout, rooted at a MaterialCardView, and exposes its yes
 * and no buttons and two labels as public final fields. Both inflate overloads finish in bind,
 * which resolves the four views by ID in a fixed order and throws naming the first absent one, so
 * a returned binding has every field set.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.TextViewArial;

public final class LayoutLogoutConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ButtonArial btnNo;

  @NonNull
  public final ButtonArial btnYes;

  @NonNull
  public final TextViewArial lblLogout;

  @NonNull
  public final TextViewArial lblLogoutConfirmation;

  private LayoutLogoutConfirmationDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ButtonArial btnNo, @NonNull ButtonArial btnYes, @NonNull TextViewArial lblLogout,
      @NonNull TextViewArial lblLogoutConfirmation) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.lblLogout = lblLogout;
    this.lblLogoutConfirmation = lblLogoutConfirmation;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogoutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogoutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_logout_confirmation_dialog, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoutConfirmationDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if both btnYes and lblLogout were absent only btnYes
      // would be named in the exception.
      id = R.id.btnNo;
      ButtonArial btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      ButtonArial btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.lblLogout;
      TextViewArial lblLogout = ViewBindings.findChildViewById(rootView, id);
      if (lblLogout == null) {
        break missingId;
      }

      id = R.id.lblLogoutConfirmation;
      TextViewArial lblLogoutConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (lblLogoutConfirmation == null) {
        break missingId;
      }

      return new LayoutLogoutConfirmationDialogBinding((MaterialCardView) rootView, btnNo, btnYes,
          lblLogout, lblLogoutConfirmation);
    }
    // id still holds the ID assigned just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
