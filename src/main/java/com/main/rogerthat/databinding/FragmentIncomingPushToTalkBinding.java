/*
 * Wraps the incoming push-to-talk fragment layout in one object whose final fields hold direct
 * references to 24 child views plus the root ConstraintLayout. Callers get an instance from
 * inflate, which builds the view tree and passes it to bind, or they call bind themselves on a
 * tree already inflated from the same layout. bind resolves every field by resource id before it
 * builds the object, so a finished instance never holds a null field, and a layout missing any id
 * makes bind throw instead. The instance keeps no state beyond these references and adds no
 * behaviour to the views.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.agrawalsuneet.loaderspack.loaders.MultipleRippleLoader;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.main.rogerthat.R;
import com.main.rogerthat.widget.TextViewArial;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class FragmentIncomingPushToTalkBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottomPanel;

  @NonNull
  public final ConstraintLayout constraintInvitationNotification;

  @NonNull
  public final RelativeLayout frameConnected;

  @NonNull
  public final RelativeLayout frameConnecting;

  @NonNull
  public final FrameLayout frameHeadphoneToggle;

  @NonNull
  public final FrameLayout frameIdeal;

  @NonNull
  public final FrameLayout framePushToTalk;

  @NonNull
  public final FrameLayout frameRecordingList;

  @NonNull
  public final FrameLayout frameSpeakerToggle;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing, yet it
   * is bound and required like any other id.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final AppCompatImageView imgConnected;

  @NonNull
  public final AppCompatImageView imgIdeal;

  @NonNull
  public final AppCompatImageView imgSoundWave;

  @NonNull
  public final AppCompatImageView imgToggleHeadphone;

  @NonNull
  public final AppCompatImageView imgToggleSpeaker;

  /**
   * imgUserImage and ivUserImage are distinct ids that both resolve to CircleImageView; using one
   * in place of the other still compiles but targets a different view.
   */
  @NonNull
  public final CircleImageView imgUserImage;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final CircularProgressIndicator pttProgress;

  @NonNull
  public final MultipleRippleLoader rippleConnectedReceiver;

  @NonNull
  public final MultipleRippleLoader rippleConnectedSender;

  /**
   * Typed as Chronometer even though its name starts with tv, so timer methods such as setBase and
   * start are available on it.
   */
  @NonNull
  public final Chronometer tvConnectionDuration;

  @NonNull
  public final TextViewArial tvInvitationFrom;

  @NonNull
  public final TextViewArial tvReceiverStatus;

  @NonNull
  public final TextViewArial tvUserFirstName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the argument order must match the call in bind exactly, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentIncomingPushToTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottomPanel,
      @NonNull ConstraintLayout constraintInvitationNotification,
      @NonNull RelativeLayout frameConnected, @NonNull RelativeLayout frameConnecting,
      @NonNull FrameLayout frameHeadphoneToggle, @NonNull FrameLayout frameIdeal,
      @NonNull FrameLayout framePushToTalk, @NonNull FrameLayout frameRecordingList,
      @NonNull FrameLayout frameSpeakerToggle, @NonNull Guideline horizontalGuideline,
      @NonNull AppCompatImageView imgConnected, @NonNull AppCompatImageView imgIdeal,
      @NonNull AppCompatImageView imgSoundWave, @NonNull AppCompatImageView imgToggleHeadphone,
      @NonNull AppCompatImageView imgToggleSpeaker, @NonNull CircleImageView imgUserImage,
      @NonNull CircleImageView ivUserImage, @NonNull CircularProgressIndicator pttProgress,
      @NonNull MultipleRippleLoader rippleConnectedReceiver,
      @NonNull MultipleRippleLoader rippleConnectedSender, @NonNull Chronometer tvConnectionDuration,
      @NonNull TextViewArial tvInvitationFrom, @NonNull TextViewArial tvReceiverStatus,
      @NonNull TextViewArial tvUserFirstName) {
    this.rootView = rootView;
    this.constraintBottomPanel = constraintBottomPanel;
    this.constraintInvitationNotification = constraintInvitationNotification;
    this.frameConnected = frameConnected;
    this.frameConnecting = frameConnecting;
    this.frameHeadphoneToggle = frameHeadphoneToggle;
    this.frameIdeal = frameIdeal;
    this.framePushToTalk = framePushToTalk;
    this.frameRecordingList = frameRecordingList;
    this.frameSpeakerToggle = frameSpeakerToggle;
    this.horizontalGuideline = horizontalGuideline;
    this.imgConnected = imgConnected;
    this.imgIdeal = imgIdeal;
    this.imgSoundWave = imgSoundWave;
    this.imgToggleHeadphone = imgToggleHeadphone;
    this.imgToggleSpeaker = imgToggleSpeaker;
    this.imgUserImage = imgUserImage;
    this.ivUserImage = ivUserImage;
    this.pttProgress = pttProgress;
    this.rippleConnectedReceiver = rippleConnectedReceiver;
    this.rippleConnectedSender = rippleConnectedSender;
    this.tvConnectionDuration = tvConnectionDuration;
    this.tvInvitationFrom = tvInvitationFrom;
    this.tvReceiverStatus = tvReceiverStatus;
    this.tvUserFirstName = tvUserFirstName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind; every public field refers to a view inside this
    // tree, so the binding is only valid as long as that tree is in use.
    return rootView;
  }

  /**
   * Shorthand with no parent, so layout params declared on the layout root are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static FragmentIncomingPushToTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static FragmentIncomingPushToTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false: the parent only supplies layout params, and attaching is
    // done separately below, because inflate with true would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_incoming_push_to_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new tree to bind, so a layout lacking any required id fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout: each id is looked up beneath it, and
   * the final cast fails with ClassCastException unless it is a ConstraintLayout.
   */
  @NonNull
  public static FragmentIncomingPushToTalkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labelled block serves as a single failure exit: any null lookup breaks out to the code
    // after it, and reaching the end returns the binding. id is assigned before each lookup, so
    // after a break it still holds the id that failed.
    missingId: {
      // The checks run in alphabetical order of field name, so only the first missing id in that
      // order is reported; with both frameConnected and imgIdeal absent, the message names
      // frameConnected.
      id = R.id.constraintBottomPanel;
      // findChildViewById is generic, so the cast to the variable type happens on assignment; a
      // view with this id but another class fails with ClassCastException rather than returning
      // null.
      ConstraintLayout constraintBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottomPanel == null) {
        break missingId;
      }

      id = R.id.constraintInvitationNotification;
      ConstraintLayout constraintInvitationNotification = ViewBindings.findChildViewById(rootView, id);
      if (constraintInvitationNotification == null) {
        break missingId;
      }

      id = R.id.frameConnected;
      RelativeLayout frameConnected = ViewBindings.findChildViewById(rootView, id);
      if (frameConnected == null) {
        break missingId;
      }

      id = R.id.frameConnecting;
      RelativeLayout frameConnecting = ViewBindings.findChildViewById(rootView, id);
      if (frameConnecting == null) {
        break missingId;
      }

      id = R.id.frameHeadphoneToggle;
      FrameLayout frameHeadphoneToggle = ViewBindings.findChildViewById(rootView, id);
      if (frameHeadphoneToggle == null) {
        break missingId;
      }

      id = R.id.frameIdeal;
      FrameLayout frameIdeal = ViewBindings.findChildViewById(rootView, id);
      if (frameIdeal == null) {
        break missingId;
      }

      id = R.id.framePushToTalk;
      FrameLayout framePushToTalk = ViewBindings.findChildViewById(rootView, id);
      if (framePushToTalk == null) {
        break missingId;
      }

      id = R.id.frameRecordingList;
      FrameLayout frameRecordingList = ViewBindings.findChildViewById(rootView, id);
      if (frameRecordingList == null) {
        break missingId;
      }

      id = R.id.frameSpeakerToggle;
      FrameLayout frameSpeakerToggle = ViewBindings.findChildViewById(rootView, id);
      if (frameSpeakerToggle == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.imgConnected;
      AppCompatImageView imgConnected = ViewBindings.findChildViewById(rootView, id);
      if (imgConnected == null) {
        break missingId;
      }

      id = R.id.imgIdeal;
      AppCompatImageView imgIdeal = ViewBindings.findChildViewById(rootView, id);
      if (imgIdeal == null) {
        break missingId;
      }

      id = R.id.imgSoundWave;
      AppCompatImageView imgSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundWave == null) {
        break missingId;
      }

      id = R.id.imgToggleHeadphone;
      AppCompatImageView imgToggleHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleHeadphone == null) {
        break missingId;
      }

      id = R.id.imgToggleSpeaker;
      AppCompatImageView imgToggleSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleSpeaker == null) {
        break missingId;
      }

      id = R.id.imgUserImage;
      CircleImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.pttProgress;
      CircularProgressIndicator pttProgress = ViewBindings.findChildViewById(rootView, id);
      if (pttProgress == null) {
        break missingId;
      }

      id = R.id.rippleConnectedReceiver;
      MultipleRippleLoader rippleConnectedReceiver = ViewBindings.findChildViewById(rootView, id);
      if (rippleConnectedReceiver == null) {
        break missingId;
      }

      id = R.id.rippleConnectedSender;
      MultipleRippleLoader rippleConnectedSender = ViewBindings.findChildViewById(rootView, id);
      if (rippleConnectedSender == null) {
        break missingId;
      }

      id = R.id.tvConnectionDuration;
      Chronometer tvConnectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionDuration == null) {
        break missingId;
      }

      id = R.id.tvInvitationFrom;
      TextViewArial tvInvitationFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationFrom == null) {
        break missingId;
      }

      id = R.id.tvReceiverStatus;
      TextViewArial tvReceiverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverStatus == null) {
        break missingId;
      }

      id = R.id.tvUserFirstName;
      TextViewArial tvUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFirstName == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; the root cast happens here, after the lookups,
      // so a wrongly typed root whose children are all present still fails at this point.
      return new FragmentIncomingPushToTalkBinding((ConstraintLayout) rootView,
          constraintBottomPanel, constraintInvitationNotification, frameConnected, frameConnecting,
          frameHeadphoneToggle, frameIdeal, framePushToTalk, frameRecordingList, frameSpeakerToggle,
          horizontalGuideline, imgConnected, imgIdeal, imgSoundWave, imgToggleHeadphone,
          imgToggleSpeaker, imgUserImage, ivUserImage, pttProgress, rippleConnectedReceiver,
          rippleConnectedSender, tvConnectionDuration, tvInvitationFrom, tvReceiverStatus,
          tvUserFirstName);
    }
    // getResourceName gives the qualified form package:id/name, so the message identifies the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
