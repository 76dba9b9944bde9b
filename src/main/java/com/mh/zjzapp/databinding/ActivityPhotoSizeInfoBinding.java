/*
 * Wraps an inflated activity_photo_size_info tree and keeps typed references to its eight named
 * children, one of them the binding of an included layout. inflate produces the tree and passes
 * its root to bind, which checks the children in declaration order and stops at the first one that
 * is absent. A binding exists only when every lookup succeeded, so its fields can be used without
 * further null checks.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds activity_photo_size_info: the sample preview, the size details and the camera and
 * album buttons.
 */
public final class ActivityPhotoSizeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView nodeRecyclerView;

  @NonNull
  public final TextView px;

  /**
   * Held as the included layout's own binding object rather than a View; bind builds it from the
   * view whose id is showPhotoSize.
   */
  @NonNull
  public final ShowPhotoSizeBinding showPhotoSize;

  @NonNull
  public final Button takeAlbum;

  @NonNull
  public final Button takeCamera;

  /**
   * Reached only from bind; the parameter order matches the order in which bind looks the views
   * up.
   */
  private ActivityPhotoSizeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorRecyclerView, @NonNull TextView fileSize, @NonNull TextView name,
      @NonNull RecyclerView nodeRecyclerView, @NonNull TextView px,
      @NonNull ShowPhotoSizeBinding showPhotoSize, @NonNull Button takeAlbum,
      @NonNull Button takeCamera) {
    this.rootView = rootView;
    this.colorRecyclerView = colorRecyclerView;
    this.fileSize = fileSize;
    this.name = name;
    this.nodeRecyclerView = nodeRecyclerView;
    this.px = px;
    this.showPhotoSize = showPhotoSize;
    this.takeAlbum = takeAlbum;
    this.takeCamera = takeCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_size_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSizeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Lookups run in this order and stop at the first null, so if both colorRecyclerView and
      // takeCamera are absent the exception names colorRecyclerView only.
      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nodeRecyclerView;
      RecyclerView nodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.px;
      TextView px = ViewBindings.findChildViewById(rootView, id);
      if (px == null) {
        break missingId;
      }

      id = R.id.showPhotoSize;
      // Fetched as a plain View and handed to ShowPhotoSizeBinding.bind; only its presence is
      // checked here.
      View showPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (showPhotoSize == null) {
        break missingId;
      }
      // Anything ShowPhotoSizeBinding.bind throws propagates out of this method before takeAlbum
      // and takeCamera are looked up.
      ShowPhotoSizeBinding binding_showPhotoSize = ShowPhotoSizeBinding.bind(showPhotoSize);

      id = R.id.takeAlbum;
      Button takeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (takeAlbum == null) {
        break missingId;
      }

      id = R.id.takeCamera;
      Button takeCamera = ViewBindings.findChildViewById(rootView, id);
      if (takeCamera == null) {
        break missingId;
      }

      return new ActivityPhotoSizeInfoBinding((LinearLayout) rootView, colorRecyclerView, fileSize,
          name, nodeRecyclerView, px, binding_showPhotoSize, takeAlbum, takeCamera);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // text such as package:id/takeAlbum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
