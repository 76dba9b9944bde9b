/*
 * Wraps one colour-choice item: a FrameLayout root, a checkmark ImageView and a plain View for the
 * colour, with the two children looked up by id in bind. The same root object fills both rootView
 * and itemRoot, so callers can use either. Both inflate overloads hand their root to bind.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds item_change_photo_color. The root FrameLayout is also exposed as itemRoot.
 */
public final class ItemChangePhotoColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * Kept as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View image;

  /**
   * The same instance as rootView, assigned by a cast in bind rather than found by a lookup.
   */
  @NonNull
  public final FrameLayout itemRoot;

  private ItemChangePhotoColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView check,
      @NonNull View image, @NonNull FrameLayout itemRoot) {
    this.rootView = rootView;
    this.check = check;
    this.image = image;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangePhotoColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangePhotoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_photo_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangePhotoColorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself needs no lookup, so no id is assigned and this step cannot break to the
      // exception; a root that is not a FrameLayout throws ClassCastException instead.
      FrameLayout itemRoot = (FrameLayout) rootView;

      return new ItemChangePhotoColorBinding((FrameLayout) rootView, check, image, itemRoot);
    }
    // id still holds check or image here, since the root step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
