/*
 * Holds typed references to activity_change_background: the add text, the two includes, the
 * showPhotoSizeRoot container and the tab navigation view. bind checks five ids in the order add,
 * changeBackgroundColor, showPhotoSize, showPhotoSizeRoot, tab. It stops at the first one it
 * cannot find with a NullPointerException naming it. inflate feeds bind a freshly inflated root
 * that is attached to parent only on request.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import com.mh.zjzapp.R;

/**
 * Binds activity_change_background. showPhotoSize and changeBackgroundColor are includes, bound
 * through their own bindings.
 */
public final class ActivityChangeBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ViewChangeBackgroundColorBinding changeBackgroundColor;

  @NonNull
  public final ShowPhotoSizeBinding showPhotoSize;

  @NonNull
  public final RelativeLayout showPhotoSizeRoot;

  @NonNull
  public final PageNavigationView tab;

  private ActivityChangeBackgroundBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ViewChangeBackgroundColorBinding changeBackgroundColor,
      @NonNull ShowPhotoSizeBinding showPhotoSize, @NonNull RelativeLayout showPhotoSizeRoot,
      @NonNull PageNavigationView tab) {
    this.rootView = rootView;
    this.add = add;
    this.changeBackgroundColor = changeBackgroundColor;
    this.showPhotoSize = showPhotoSize;
    this.showPhotoSizeRoot = showPhotoSizeRoot;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_background, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.changeBackgroundColor;
      // Typed as a plain View because only the include's binding is kept, not the view itself.
      View changeBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (changeBackgroundColor == null) {
        break missingId;
      }
      // The include is bound before the later ids are checked, so if its bind throws, the error
      // comes from the nested binding rather than from this method's message.
      ViewChangeBackgroundColorBinding binding_changeBackgroundColor =
          ViewChangeBackgroundColorBinding.bind(changeBackgroundColor);

      id = R.id.showPhotoSize;
      View showPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (showPhotoSize == null) {
        break missingId;
      }
      ShowPhotoSizeBinding binding_showPhotoSize = ShowPhotoSizeBinding.bind(showPhotoSize);

      // showPhotoSizeRoot is a separate id from the showPhotoSize include, so both must exist in
      // the layout.
      id = R.id.showPhotoSizeRoot;
      RelativeLayout showPhotoSizeRoot = ViewBindings.findChildViewById(rootView, id);
      if (showPhotoSizeRoot == null) {
        break missingId;
      }

      id = R.id.tab;
      PageNavigationView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException.
      return new ActivityChangeBackgroundBinding((LinearLayout) rootView, add,
          binding_changeBackgroundColor, binding_showPhotoSize, showPhotoSizeRoot, tab);
    }
    // Example: if only tab is missing, four lookups succeed and the message ends with tab's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
