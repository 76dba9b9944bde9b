/*
 * Holds typed references to activity_camera's views: the beautyFace check box, the CameraView
 * preview, and the changeCamera and takeCapture controls. inflate builds the view tree detached,
 * attaches it to parent only on request, then calls bind. bind checks the four ids in alphabetical
 * field order and throws NullPointerException naming the first absent one. A returned binding
 * therefore has every field non-null.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import com.mh.zjzapp.R;

/**
 * Binds activity_camera: the camera preview and its controls.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox beautyFace;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final Button changeCamera;

  @NonNull
  public final TextView takeCapture;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull CheckBox beautyFace,
      @NonNull CameraView camera, @NonNull Button changeCamera, @NonNull TextView takeCapture) {
    this.rootView = rootView;
    this.beautyFace = beautyFace;
    this.camera = camera;
    this.changeCamera = changeCamera;
    this.takeCapture = takeCapture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout params from
    // parent without adding the view; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.beautyFace;
      CheckBox beautyFace = ViewBindings.findChildViewById(rootView, id);
      if (beautyFace == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.changeCamera;
      Button changeCamera = ViewBindings.findChildViewById(rootView, id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.takeCapture;
      TextView takeCapture = ViewBindings.findChildViewById(rootView, id);
      if (takeCapture == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCameraBinding((LinearLayout) rootView, beautyFace, camera, changeCamera,
          takeCapture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking takeCapture passes the first three checks, leaves id at
    // R.id.takeCapture, and throws with that id's full resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
