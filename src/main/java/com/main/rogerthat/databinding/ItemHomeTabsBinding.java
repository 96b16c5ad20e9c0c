/*
 * Binds item_home_tabs: a FrameLayout root, exposed both through getRoot and as frameTab, that
 * holds a title text and a tab view. inflate builds the tree and passes it to bind. bind casts the
 * root, then looks up the two children by id and throws with the name of the first one absent.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.TextViewArial;

public final class ItemHomeTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root directly because a child lookup would not
   * match the root's own id.
   */
  @NonNull
  public final FrameLayout frameTab;

  @NonNull
  public final TextViewArial tvTitle;

  @NonNull
  public final View viewTab;

  private ItemHomeTabsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameTab,
      @NonNull TextViewArial tvTitle, @NonNull View viewTab) {
    this.rootView = rootView;
    this.frameTab = frameTab;
    this.tvTitle = tvTitle;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a FrameLayout throws
   * ClassCastException before either child is searched.
   */
  @NonNull
  public static ItemHomeTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    FrameLayout frameTab = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextViewArial tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // Casting rootView again cannot fail, since frameTab was cast from it before the lookups.
      return new ItemHomeTabsBinding((FrameLayout) rootView, frameTab, tvTitle, viewTab);
    }
    // If tvTitle is absent, the message ends in com.main.rogerthat:id/tvTitle and viewTab is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
