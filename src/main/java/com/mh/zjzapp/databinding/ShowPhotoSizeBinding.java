/*
 * Binds the show_photo_size layout: a RelativeLayout root with an image, two LinearLayout
 * containers llRight and llTop, and the TextViews rightText and topText. Both inflate overloads
 * inflate without attaching, add the root to the parent only when asked, and pass it to bind. bind
 * resolves the five children in a fixed order and throws on the first one that is missing.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

public final class ShowPhotoSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The root view under a second name: rootView and itemRoot refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView topText;

  private ShowPhotoSizeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout itemRoot, @NonNull LinearLayout llRight, @NonNull LinearLayout llTop,
      @NonNull TextView rightText, @NonNull TextView topText) {
    this.rootView = rootView;
    this.image = image;
    this.itemRoot = itemRoot;
    this.llRight = llRight;
    this.llTop = llTop;
    this.rightText = rightText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPhotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPhotoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.show_photo_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPhotoSizeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the child that was
    // not found.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed because itemRoot is the root itself; the cast throws
      // ClassCastException if the given view is not a RelativeLayout.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new ShowPhotoSizeBinding((RelativeLayout) rootView, image, itemRoot, llRight, llTop,
          rightText, topText);
    }
    // For example, if every child but topText exists, id equals R.id.topText and the exception
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
