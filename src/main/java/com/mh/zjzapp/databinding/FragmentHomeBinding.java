/*
 * Exposes the home screen's root LinearLayout and six child views as final fields: two lists,
 * three text views and the search row. bind fetches them one at a time in the fixed order
 * categoryRecyclerView, changeBackground, customSize, more, recyclerView, searchRoot, reassigning
 * id before each lookup. It builds the binding only when all six exist. Both inflate overloads
 * finish in bind, so any instance has every field non-null.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds fragment_home: the search row, the two shortcuts, the category row and the size list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView changeBackground;

  @NonNull
  public final TextView customSize;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchRoot;

  /**
   * Parameter order here matches the argument order of bind's single call. Swapping two views of
   * the same type, such as more and customSize, would still compile but wire the wrong widgets.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull TextView changeBackground,
      @NonNull TextView customSize, @NonNull TextView more, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchRoot) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.changeBackground = changeBackground;
    this.customSize = customSize;
    this.more = more;
    this.recyclerView = recyclerView;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent fixed at false; attaching, if requested, is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.changeBackground;
      TextView changeBackground = ViewBindings.findChildViewById(rootView, id);
      if (changeBackground == null) {
        break missingId;
      }

      id = R.id.customSize;
      TextView customSize = ViewBindings.findChildViewById(rootView, id);
      if (customSize == null) {
        break missingId;
      }

      // Example: if more and searchRoot are both absent, the break here leaves id at R.id.more, so
      // the message names more and searchRoot is never checked.
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchRoot;
      LinearLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      // Reached only after all six lookups passed; the cast needs the layout root to be a
      // LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, categoryRecyclerView,
          changeBackground, customSize, more, recyclerView, searchRoot);
    }
    // Resolves the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
