/*
 * Gives typed access to the 29 required child views of the fragment_profile layout, whose root is
 * a FrameLayout. The children are a save button, three EditTextArial inputs, three lbl text views,
 * four ConstraintLayout containers, two FrameLayouts, five image views, a progress bar, a scroll
 * view, two header texts, two guidelines and five views typed only as View. Both inflate overloads
 * create the tree and pass its root to bind, which finds every child by id in declaration order
 * and throws on the first one missing. The constructor is private and only stores what bind found,
 * so instances come solely from inflate or bind, and every field is non-null.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.ButtonArial;
import com.main.rogerthat.widget.EditTextArial;
import com.main.rogerthat.widget.TextViewArial;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to FrameLayout once every lookup has succeeded; a
   * root of another class throws ClassCastException at that cast, not during the lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonArial btnSave;

  /**
   * The four ConstraintLayout fields share one type, so bind checks only that each id exists and
   * that its view is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintChangePassword;

  @NonNull
  public final ConstraintLayout constraintInviteUser;

  @NonNull
  public final ConstraintLayout constraintLogout;

  @NonNull
  public final ConstraintLayout constraintSupport;

  @NonNull
  public final EditTextArial edEmail;

  @NonNull
  public final EditTextArial edFirstName;

  @NonNull
  public final EditTextArial edLastName;

  @NonNull
  public final FrameLayout frameInviteUser;

  @NonNull
  public final FrameLayout frameSupport;

  /**
   * Guidelines are required here like any other child; a layout lacking either id fails bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Declared as ImageView, while imgInviteUser and imgSupport are AppCompatImageView; each lookup
   * is cast to the declared type, so the layout's view must be that class or a subclass.
   */
  @NonNull
  public final ImageView imgChangePassword;

  @NonNull
  public final AppCompatImageView imgInviteUser;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final AppCompatImageView imgSupport;

  @NonNull
  public final CircleImageView imgUserImage;

  @NonNull
  public final TextViewArial lblEmail;

  @NonNull
  public final TextViewArial lblFirstName;

  @NonNull
  public final TextViewArial lblLastName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by id like every other child, so it can sit anywhere below the root, not only as a
   * direct child.
   */
  @NonNull
  public final NestedScrollView scrollRegisterMain;

  @NonNull
  public final TextViewArial tvChangeProfile;

  @NonNull
  public final TextViewArial tvHeader;

  /**
   * view1 to view5 are typed as plain View, so any view class with these ids is accepted; only
   * their presence is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Parameters come in the same order bind passes them; since runs of the same type sit next to
   * each other (four ConstraintLayouts, five Views), swapping two such arguments still compiles
   * but binds the wrong field.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull ButtonArial btnSave,
      @NonNull ConstraintLayout constraintChangePassword,
      @NonNull ConstraintLayout constraintInviteUser, @NonNull ConstraintLayout constraintLogout,
      @NonNull ConstraintLayout constraintSupport, @NonNull EditTextArial edEmail,
      @NonNull EditTextArial edFirstName, @NonNull EditTextArial edLastName,
      @NonNull FrameLayout frameInviteUser, @NonNull FrameLayout frameSupport,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imgChangePassword, @NonNull AppCompatImageView imgInviteUser,
      @NonNull ImageView imgLogout, @NonNull AppCompatImageView imgSupport,
      @NonNull CircleImageView imgUserImage, @NonNull TextViewArial lblEmail,
      @NonNull TextViewArial lblFirstName, @NonNull TextViewArial lblLastName,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollRegisterMain,
      @NonNull TextViewArial tvChangeProfile, @NonNull TextViewArial tvHeader, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.constraintChangePassword = constraintChangePassword;
    this.constraintInviteUser = constraintInviteUser;
    this.constraintLogout = constraintLogout;
    this.constraintSupport = constraintSupport;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.frameInviteUser = frameInviteUser;
    this.frameSupport = frameSupport;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgChangePassword = imgChangePassword;
    this.imgInviteUser = imgInviteUser;
    this.imgLogout = imgLogout;
    this.imgSupport = imgSupport;
    this.imgUserImage = imgUserImage;
    this.lblEmail = lblEmail;
    this.lblFirstName = lblFirstName;
    this.lblLastName = lblLastName;
    this.progressBar = progressBar;
    this.scrollRegisterMain = scrollRegisterMain;
    this.tvChangeProfile = tvChangeProfile;
    this.tvHeader = tvHeader;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the FrameLayout root that contains every bound view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, which bind must receive;
    // passing parent still lets the root's layout attributes be read for that parent type.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // If attachToParent is true, parent has to be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with btnSave and constraintChangePassword found but constraintInviteUser missing,
    // id holds R.id.constraintInviteUser at the break, the exception names it, and the other 26
    // lookups never run.
    missingId: {
      id = R.id.btnSave;
      ButtonArial btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constraintChangePassword;
      ConstraintLayout constraintChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (constraintChangePassword == null) {
        break missingId;
      }

      id = R.id.constraintInviteUser;
      ConstraintLayout constraintInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (constraintInviteUser == null) {
        break missingId;
      }

      id = R.id.constraintLogout;
      ConstraintLayout constraintLogout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLogout == null) {
        break missingId;
      }

      id = R.id.constraintSupport;
      ConstraintLayout constraintSupport = ViewBindings.findChildViewById(rootView, id);
      if (constraintSupport == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditTextArial edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      EditTextArial edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLastName;
      EditTextArial edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.frameInviteUser;
      FrameLayout frameInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (frameInviteUser == null) {
        break missingId;
      }

      id = R.id.frameSupport;
      FrameLayout frameSupport = ViewBindings.findChildViewById(rootView, id);
      if (frameSupport == null) {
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

      id = R.id.imgChangePassword;
      // The lookup is generic, and the assignment casts its result to ImageView; a view of an
      // unrelated class under this id throws ClassCastException here instead of breaking out,
      // while a missing one yields null and breaks.
      ImageView imgChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePassword == null) {
        break missingId;
      }

      id = R.id.imgInviteUser;
      AppCompatImageView imgInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteUser == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.imgSupport;
      AppCompatImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.imgUserImage;
      CircleImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextViewArial lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblFirstName;
      TextViewArial lblFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstName == null) {
        break missingId;
      }

      id = R.id.lblLastName;
      TextViewArial lblLastName = ViewBindings.findChildViewById(rootView, id);
      if (lblLastName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollRegisterMain;
      NestedScrollView scrollRegisterMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollRegisterMain == null) {
        break missingId;
      }

      id = R.id.tvChangeProfile;
      TextViewArial tvChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfile == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextViewArial tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The five View lookups cannot fail on type, only on an absent id.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the FrameLayout cast of rootView is the last
      // check before the binding exists.
      return new FragmentProfileBinding((FrameLayout) rootView, btnSave, constraintChangePassword,
          constraintInviteUser, constraintLogout, constraintSupport, edEmail, edFirstName, edLastName,
          frameInviteUser, frameSupport, guidelineEnd, guidelineStart, imgChangePassword,
          imgInviteUser, imgLogout, imgSupport, imgUserImage, lblEmail, lblFirstName, lblLastName,
          progressBar, scrollRegisterMain, tvChangeProfile, tvHeader, view1, view2, view3, view4,
          view5);
    }
    // getResourceName yields the package:id/entry name of the last id assigned before the break,
    // for instance one ending in id/constraintInviteUser in the example at the start of this
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
