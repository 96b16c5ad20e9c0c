/*
 * Gives typed access to the views of the activity_coming_soon layout. inflate builds the view tree
 * and hands it to bind, which resolves each required child by id and throws if one is absent. The
 * private constructor is reached only through bind, so a binding object always holds every view.
 * Afterwards getRoot and the public fields give direct access with no further searching.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.TextViewArial;

public final class ActivityComingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonArial btnOk;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextViewArial lblAnnouncement;

  @NonNull
  public final TextViewArial lblComing;

  @NonNull
  public final TextViewArial lblSoon;

  @NonNull
  public final ConstraintLayout mainContainer;

  private ActivityComingSoonBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonArial btnOk,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextViewArial lblAnnouncement,
      @NonNull TextViewArial lblComing, @NonNull TextViewArial lblSoon,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lblAnnouncement = lblAnnouncement;
    this.lblComing = lblComing;
    this.lblSoon = lblSoon;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only through the
    // explicit addView below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComingSoonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // Order decides which id is reported. If both btnOk and lblSoon were absent, id still holds
    // R.id.btnOk at the break.
    missingId: {
      id = R.id.btnOk;
      ButtonArial btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lblAnnouncement;
      TextViewArial lblAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (lblAnnouncement == null) {
        break missingId;
      }

      id = R.id.lblComing;
      TextViewArial lblComing = ViewBindings.findChildViewById(rootView, id);
      if (lblComing == null) {
        break missingId;
      }

      id = R.id.lblSoon;
      TextViewArial lblSoon = ViewBindings.findChildViewById(rootView, id);
      if (lblSoon == null) {
        break missingId;
      }

      // The root itself serves as mainContainer, so it is cast instead of searched for. A root
      // that is not a ConstraintLayout throws ClassCastException here, after every child was
      // found.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new ActivityComingSoonBinding((ConstraintLayout) rootView, btnOk, guidelineCenter,
          guidelineEnd, guidelineStart, lblAnnouncement, lblComing, lblSoon, mainContainer);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
