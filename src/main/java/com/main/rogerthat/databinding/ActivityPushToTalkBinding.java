/*
 * Gives typed access to the views of the activity_push_to_talk layout, including the container
 * that hosts its fragments. inflate creates the tree and delegates to bind, which finds each
 * required child by id and throws naming the first one missing. Only bind calls the private
 * constructor, so every field of a returned binding is non-null.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.main.rogerthat.R;
import com.main.rogerthat.widget.TextViewArial;

public final class ActivityPushToTalkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final TextViewArial lblPushToTalk;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final FragmentContainerView pushToTalkHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPushToTalkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout frameBack,
      @NonNull TextViewArial lblPushToTalk, @NonNull CoordinatorLayout mainContainer,
      @NonNull FragmentContainerView pushToTalkHostFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameBack = frameBack;
    this.lblPushToTalk = lblPushToTalk;
    this.mainContainer = mainContainer;
    this.pushToTalkHostFragment = pushToTalkHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushToTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushToTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView so the binding can be built either way.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_push_to_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushToTalkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // Checks run top to bottom. If frameBack and toolbar were both absent, id still holds
    // R.id.frameBack at the break, so that is the name reported.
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

      id = R.id.lblPushToTalk;
      TextViewArial lblPushToTalk = ViewBindings.findChildViewById(rootView, id);
      if (lblPushToTalk == null) {
        break missingId;
      }

      // This cast comes before the fragment container and toolbar lookups. A root that is not a
      // CoordinatorLayout throws ClassCastException here, even when one of those two views is
      // missing.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.push_to_talk_host_fragment;
      FragmentContainerView pushToTalkHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (pushToTalkHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPushToTalkBinding((CoordinatorLayout) rootView, appbar, frameBack,
          lblPushToTalk, mainContainer, pushToTalkHostFragment, toolbar);
    }
    // Runs only after a break. The last id assigned is the missing one, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
