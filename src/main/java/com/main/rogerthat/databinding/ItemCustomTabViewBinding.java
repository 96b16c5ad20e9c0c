/*
 * Binds item_custom_tab_view, a layout whose root is itself the TextViewArial. The binding
 * therefore does no child lookups, and getRoot and tvTabTitle return the same view. inflate builds
 * the view, and bind only checks it for null and casts it.
 */
package com.main.rogerthat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.main.rogerthat.R;
import com.main.rogerthat.widget.TextViewArial;

public final class ItemCustomTabViewBinding implements ViewBinding {
  @NonNull
  private final TextViewArial rootView;

  @NonNull
  public final TextViewArial tvTabTitle;

  private ItemCustomTabViewBinding(@NonNull TextViewArial rootView,
      @NonNull TextViewArial tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextViewArial getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // argument fail with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here. Nothing is searched, so no
    // missing-id message can arise.
    TextViewArial tvTabTitle = (TextViewArial) rootView;

    return new ItemCustomTabViewBinding((TextViewArial) rootView, tvTabTitle);
  }
}
