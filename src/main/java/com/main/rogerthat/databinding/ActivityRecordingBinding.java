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

/**
 * Gives typed access to the views of the activity_recording layout, including a container for
 * hosting fragments. inflate builds the view tree and passes its root to bind. bind locates each
 * required child by id and throws with the first missing one's name. Because construction goes
 * only through bind, a returned binding never holds a null view.
 */
public final class ActivityRecordingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final TextViewArial lblRecordings;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final FragmentContainerView recordingHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityRecordingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout frameBack, @NonNull TextViewArial lblRecordings,
      @NonNull CoordinatorLayout mainContainer,
      @NonNull FragmentContainerView recordingHostFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameBack = frameBack;
    this.lblRecordings = lblRecordings;
    this.mainContainer = mainContainer;
    this.recordingHostFragment = recordingHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it is done by the explicit addView. A
    // true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in declaration order. If lblRecordings and recording_host_fragment were both
    // missing, the break leaves id at R.id.lblRecordings, and that is the one named.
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

      id = R.id.lblRecordings;
      TextViewArial lblRecordings = ViewBindings.findChildViewById(rootView, id);
      if (lblRecordings == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this happens mid-sequence. A
      // non-CoordinatorLayout root throws ClassCastException before the fragment container and
      // toolbar are checked.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.recording_host_fragment;
      FragmentContainerView recordingHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (recordingHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRecordingBinding((CoordinatorLayout) rootView, appbar, frameBack,
          lblRecordings, mainContainer, recordingHostFragment, toolbar);
    }
    // Reached only after a break. getResourceName converts the last assigned id into a
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
