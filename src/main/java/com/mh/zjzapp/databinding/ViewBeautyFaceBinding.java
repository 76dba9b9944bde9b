/*
 * Wraps the view_beauty_face layout, exposing only its ConstraintLayout root and no child views.
 * inflate builds the tree, attaches it to the parent only when requested, and passes the root to
 * bind, which rejects null and casts.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mh.zjzapp.R;

public final class ViewBeautyFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewBeautyFaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeautyFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeautyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_beauty_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeautyFaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout, so
    // bind must only receive this layout's root.
    return new ViewBeautyFaceBinding((ConstraintLayout) rootView);
  }
}
