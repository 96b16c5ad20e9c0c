/*
 * Wraps the view tree inflated from the fragment_splash layout and exposes its update button,
 * image and update label as typed fields. Either inflate overload builds the tree and passes it to
 * bind. bind looks up each of the three children by id and builds the binding only when all are
 * found. Otherwise it throws, naming the first id that is absent.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.TextViewArial;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonArial btnUpdateNow;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextViewArial lblUpdateApp;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonArial btnUpdateNow, @NonNull AppCompatImageView imageView,
      @NonNull TextViewArial lblUpdateApp) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.imageView = imageView;
    this.lblUpdateApp = lblUpdateApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it
    // while leaving the attaching to the explicit addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnUpdateNow;
      ButtonArial btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblUpdateApp;
      TextViewArial lblUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (lblUpdateApp == null) {
        break missingId;
      }

      // The cast of the root comes only after all three lookups have succeeded.
      return new FragmentSplashBinding((ConstraintLayout) rootView, btnUpdateNow, imageView,
          lblUpdateApp);
    }
    // Turns the failing id into its full resource name for the message. For example, if the image
    // view is absent, the message ends in com.main.rogerthat:id/imageView and lblUpdateApp is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
