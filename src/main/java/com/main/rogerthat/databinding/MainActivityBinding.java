/*
 * Wraps the main activity layout, rooted at a CoordinatorLayout, and exposes the app bar, toolbar,
 * back area, logo, user image, title label and fragment container as public final fields. Both
 * inflate overloads finish in bind, which resolves each child by ID in a fixed order and throws
 * naming the first one missing. The root is exposed twice: as rootView through getRoot and as
 * mainContainer.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.main.rogerthat.R;
import com.main.rogerthat.widget.TextViewArial;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final AppCompatImageView imgAppLogo;

  @NonNull
  public final CircleImageView imgUserImage;

  @NonNull
  public final TextViewArial lblAppTitle;

  /**
   * Holds the same CoordinatorLayout as rootView; bind assigns it from the root instead of by
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private MainActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout frameBack, @NonNull AppCompatImageView imgAppLogo,
      @NonNull CircleImageView imgUserImage, @NonNull TextViewArial lblAppTitle,
      @NonNull CoordinatorLayout mainContainer, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameBack = frameBack;
    this.imgAppLogo = imgAppLogo;
    this.imgUserImage = imgUserImage;
    this.lblAppTitle = lblAppTitle;
    this.mainContainer = mainContainer;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frameBack;
      FrameLayout frameBack = ViewBindings.findChildViewById(rootView, id);
      if (frameBack == null) {
        break missingId;
      }

      id = R.id.imgAppLogo;
      AppCompatImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.imgUserImage;
      CircleImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.lblAppTitle;
      TextViewArial lblAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblAppTitle == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and would not return the root
      // itself, so this field is taken by casting rootView rather than by ID; a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      // The resource ID is nav_host_fragment while the field is navHostFragment, so searching the
      // layout for the field name will not find this entry.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the toolbar is the last check, so its
      // absence is reported only after every earlier view was found.
      return new MainActivityBinding((CoordinatorLayout) rootView, appbar, frameBack, imgAppLogo,
          imgUserImage, lblAppTitle, mainContainer, navHostFragment, toolbar);
    }
    // id holds the ID assigned before the failed lookup; for example, with appbar present and
    // frameBack missing it is frameBack, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
