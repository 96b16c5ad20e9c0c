/*
 * Holds typed references to the views of the sip_custom_notification layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind finds nine required
 * children by id in a fixed order and constructs the binding only when every one is present;
 * otherwise it throws, naming the first id that was absent.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;

public final class SipCustomNotificationBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot with its RelativeLayout type so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine public fields are final and non-null once constructed, since bind refuses to build a
   * binding while any of them is missing.
   */
  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView notificationImg;

  @NonNull
  public final LinearLayout notificationInfo;

  @NonNull
  public final LinearLayout notificationMain;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final ImageView smallIcon;

  /**
   * Only bind calls this, after checking each argument, so it just stores them.
   */
  private SipCustomNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigIcon, @NonNull TextView contentText, @NonNull TextView contentTitle,
      @NonNull RelativeLayout iconContainer, @NonNull ImageView notificationImg,
      @NonNull LinearLayout notificationInfo, @NonNull LinearLayout notificationMain,
      @NonNull TextView notificationMessage, @NonNull ImageView smallIcon) {
    this.rootView = rootView;
    this.bigIcon = bigIcon;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.iconContainer = iconContainer;
    this.notificationImg = notificationImg;
    this.notificationInfo = notificationInfo;
    this.notificationMain = notificationMain;
    this.notificationMessage = notificationMessage;
    this.smallIcon = smallIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SipCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the attach step calls addView
   * on it.
   */
  @NonNull
  public static SipCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params matching that
    // parent, while attachment is done separately below.
    View root = inflater.inflate(R.layout.sip_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains all nine ids; the ids are underscore names
   * such as R.id.big_icon, while the fields use camel case.
   */
  @NonNull
  public static SipCustomNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return so control falls to the throw
    // with id set to the missing view.
    missingId: {
      id = R.id.big_icon;
      ImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.notification_img;
      ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }

      id = R.id.notification_info;
      LinearLayout notificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfo == null) {
        break missingId;
      }

      id = R.id.notification_main;
      LinearLayout notificationMain = ViewBindings.findChildViewById(rootView, id);
      if (notificationMain == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.small_icon;
      ImageView smallIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new SipCustomNotificationBinding((RelativeLayout) rootView, bigIcon, contentText,
          contentTitle, iconContainer, notificationImg, notificationInfo, notificationMain,
          notificationMessage, smallIcon);
    }
    // Turns the numeric id into a readable name, such as one ending in id/small_icon when that
    // view is absent, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
