/*
 * Inflates or wraps the search-history tag layout and keeps its FrameLayout root and its single
 * tag TextView. Both inflate overloads end in bind, which casts the root and looks up tag, then
 * either builds the binding or throws an exception naming the missing id.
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
 * Binds item_search_history. The root FrameLayout is also exposed as itemRoot.
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final TextView tag;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after tag is found.
   */
  private ItemSearchHistoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemRoot,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards when asked, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout itemRoot = (FrameLayout) rootView;

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // rootView fills both root and itemRoot, so both fields hold the same view.
      return new ItemSearchHistoryBinding((FrameLayout) rootView, itemRoot, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
