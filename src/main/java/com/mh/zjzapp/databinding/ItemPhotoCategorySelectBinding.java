/*
 * Gives typed access to a FrameLayout item root, also exposed as itemRoot, and its name text view,
 * both filled by bind. The class mirrors ItemPhotoCategoryBinding field for field and differs only
 * in the layout it inflates.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds item_photo_category_select. The root FrameLayout is also exposed as itemRoot.
 */
public final class ItemPhotoCategorySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final TextView name;

  private ItemPhotoCategorySelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemRoot, @NonNull TextView name) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is returned without a parent and adding it is left to the
   * caller.
   */
  @NonNull
  public static ItemPhotoCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Assigned without a lookup because it is the root itself; the cast throws
      // ClassCastException for a root that is not a FrameLayout.
      FrameLayout itemRoot = (FrameLayout) rootView;

      // The only required child; id is set first so the exception below can name it.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The first and second arguments are the same root view.
      return new ItemPhotoCategorySelectBinding((FrameLayout) rootView, itemRoot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
