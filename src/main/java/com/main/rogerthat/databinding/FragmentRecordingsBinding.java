/*
 * Gives typed access to the 23 views of the fragment_recordings layout, from a list with swipe
 * refresh to a card holding a seek bar, playback frames and status views. The flow is inflate,
 * then bind, then the private constructor. bind resolves every child id in a fixed order and
 * builds the object only when all of them are present. Otherwise it throws a NullPointerException
 * with the resource name of the first id it could not find. Callers get the tree's root from
 * getRoot, which must be a FrameLayout.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.main.rogerthat.R;
import com.main.rogerthat.widget.TextViewArial;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRecordingsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; each public field below is final, assigned once, and
   * never null after construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the Material Components card class, so card-specific methods can be called without
   * casting.
   */
  @NonNull
  public final MaterialCardView cardRecordingView;

  @NonNull
  public final ConstraintLayout constraintRecording;

  @NonNull
  public final ConstraintLayout constraintUserContactItem;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final FrameLayout frameOneX;

  @NonNull
  public final FrameLayout framePlay;

  @NonNull
  public final FrameLayout frameRestart;

  @NonNull
  public final FrameLayout frameTwoX;

  @NonNull
  public final AppCompatImageView imgPlay;

  /**
   * Typed as the CircleImageView library class rather than a platform ImageView, so the view under
   * this id must be that class or bind fails with a cast error.
   */
  @NonNull
  public final CircleImageView ivRecordingStatus;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * The AppCompat SeekBar subclass; its progress and listener are left to whoever holds this
   * binding.
   */
  @NonNull
  public final AppCompatSeekBar mediaSeekbar;

  /**
   * Two pairs of guidelines are held, outer and plain left/right; they are separate views with
   * separate ids, and each pair is looked up independently.
   */
  @NonNull
  public final Guideline outerLeftGuideline;

  @NonNull
  public final Guideline outerRightGuideline;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar distinct from progressBar; both must be present for binding to succeed.
   */
  @NonNull
  public final ProgressBar progressRecordingURL;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RecyclerView rvRecordings;

  @NonNull
  public final SwipeRefreshLayout swipeRecordings;

  @NonNull
  public final TextViewArial tvEmptyView;

  @NonNull
  public final TextViewArial tvName;

  @NonNull
  public final TextViewArial tvOneX;

  @NonNull
  public final TextViewArial tvTwoX;

  /**
   * Private, so instances come only from bind; the arguments are stored in the order given, with
   * no checks of their own.
   */
  private FragmentRecordingsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardRecordingView,
      @NonNull ConstraintLayout constraintRecording,
      @NonNull ConstraintLayout constraintUserContactItem, @NonNull FrameLayout frameClose,
      @NonNull FrameLayout frameOneX, @NonNull FrameLayout framePlay,
      @NonNull FrameLayout frameRestart, @NonNull FrameLayout frameTwoX,
      @NonNull AppCompatImageView imgPlay, @NonNull CircleImageView ivRecordingStatus,
      @NonNull Guideline leftGuideline, @NonNull AppCompatSeekBar mediaSeekbar,
      @NonNull Guideline outerLeftGuideline, @NonNull Guideline outerRightGuideline,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressRecordingURL,
      @NonNull Guideline rightGuideline, @NonNull RecyclerView rvRecordings,
      @NonNull SwipeRefreshLayout swipeRecordings, @NonNull TextViewArial tvEmptyView,
      @NonNull TextViewArial tvName, @NonNull TextViewArial tvOneX,
      @NonNull TextViewArial tvTwoX) {
    this.rootView = rootView;
    this.cardRecordingView = cardRecordingView;
    this.constraintRecording = constraintRecording;
    this.constraintUserContactItem = constraintUserContactItem;
    this.frameClose = frameClose;
    this.frameOneX = frameOneX;
    this.framePlay = framePlay;
    this.frameRestart = frameRestart;
    this.frameTwoX = frameTwoX;
    this.imgPlay = imgPlay;
    this.ivRecordingStatus = ivRecordingStatus;
    this.leftGuideline = leftGuideline;
    this.mediaSeekbar = mediaSeekbar;
    this.outerLeftGuideline = outerLeftGuideline;
    this.outerRightGuideline = outerRightGuideline;
    this.progressBar = progressBar;
    this.progressRecordingURL = progressRecordingURL;
    this.rightGuideline = rightGuideline;
    this.rvRecordings = rvRecordings;
    this.swipeRecordings = swipeRecordings;
    this.tvEmptyView = tvEmptyView;
    this.tvName = tvName;
    this.tvOneX = tvOneX;
    this.tvTwoX = tvTwoX;
  }

  /**
   * Returns the root that was handed to bind, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the inflated root gets no LayoutParams from a
   * parent.
   */
  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root. The parent, if
    // any, only supplies LayoutParams, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_recordings, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws even though the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingsBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried; when a break leaves the labelled block, it names the
    // failing view for the error below.
    int id;
    missingId: {
      id = R.id.cardRecordingView;
      // The type of each lookup is inferred from its variable. A view present under the id but of
      // another class fails with ClassCastException rather than taking the missing-view path.
      MaterialCardView cardRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecordingView == null) {
        break missingId;
      }

      id = R.id.constraintRecording;
      ConstraintLayout constraintRecording = ViewBindings.findChildViewById(rootView, id);
      if (constraintRecording == null) {
        break missingId;
      }

      id = R.id.constraintUserContactItem;
      // The order of lookups decides which id is reported when several are missing, since the
      // first null breaks out at once.
      ConstraintLayout constraintUserContactItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintUserContactItem == null) {
        break missingId;
      }

      id = R.id.frameClose;
      FrameLayout frameClose = ViewBindings.findChildViewById(rootView, id);
      if (frameClose == null) {
        break missingId;
      }

      id = R.id.frameOneX;
      FrameLayout frameOneX = ViewBindings.findChildViewById(rootView, id);
      if (frameOneX == null) {
        break missingId;
      }

      id = R.id.framePlay;
      FrameLayout framePlay = ViewBindings.findChildViewById(rootView, id);
      if (framePlay == null) {
        break missingId;
      }

      id = R.id.frameRestart;
      FrameLayout frameRestart = ViewBindings.findChildViewById(rootView, id);
      if (frameRestart == null) {
        break missingId;
      }

      id = R.id.frameTwoX;
      FrameLayout frameTwoX = ViewBindings.findChildViewById(rootView, id);
      if (frameTwoX == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ivRecordingStatus;
      CircleImageView ivRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingStatus == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.mediaSeekbar;
      // If this seek bar were absent while every earlier lookup succeeded, id would equal
      // R.id.mediaSeekbar at the break, and the message would end in id/mediaSeekbar.
      AppCompatSeekBar mediaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekbar == null) {
        break missingId;
      }

      id = R.id.outerLeftGuideline;
      Guideline outerLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outerLeftGuideline == null) {
        break missingId;
      }

      id = R.id.outerRightGuideline;
      Guideline outerRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outerRightGuideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressRecordingURL;
      ProgressBar progressRecordingURL = ViewBindings.findChildViewById(rootView, id);
      if (progressRecordingURL == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rvRecordings;
      RecyclerView rvRecordings = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordings == null) {
        break missingId;
      }

      id = R.id.swipeRecordings;
      SwipeRefreshLayout swipeRecordings = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecordings == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextViewArial tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewArial tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOneX;
      TextViewArial tvOneX = ViewBindings.findChildViewById(rootView, id);
      if (tvOneX == null) {
        break missingId;
      }

      id = R.id.tvTwoX;
      // Last lookup; passing it means all 23 views were found.
      TextViewArial tvTwoX = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoX == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; casting rootView throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new FragmentRecordingsBinding((FrameLayout) rootView, cardRecordingView,
          constraintRecording, constraintUserContactItem, frameClose, frameOneX, framePlay,
          frameRestart, frameTwoX, imgPlay, ivRecordingStatus, leftGuideline, mediaSeekbar,
          outerLeftGuideline, outerRightGuideline, progressBar, progressRecordingURL,
          rightGuideline, rvRecordings, swipeRecordings, tvEmptyView, tvName, tvOneX, tvTwoX);
    }
    // getResourceName turns the numeric id into its package:type/entry name; it throws
    // Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used here to signal a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
