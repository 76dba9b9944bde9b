/*
 * Wraps an inflated activity_show_zjz tree and exposes five named children, two of which are
 * bindings of included layouts rather than views. inflate builds the tree and passes its root to
 * bind. bind checks each child in a fixed order, binds the included layouts as it reaches them,
 * and builds this binding only after every check has passed.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import com.mh.zjzapp.R;

/**
 * Binds activity_show_zjz: the photo preview, the colour and beauty panels and the tab bar.
 */
public final class ActivityShowZjzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout beauty;

  /**
   * A plain LinearLayout, separate from changeBackgroundColor, which is the binding of an included
   * layout.
   */
  @NonNull
  public final LinearLayout changeBackground;

  /**
   * Built in bind from the view with id changeBackgroundColor by its own binding class.
   */
  @NonNull
  public final ViewChangeBackgroundColorBinding changeBackgroundColor;

  @NonNull
  public final ShowPhotoSizeBinding showPhotoSize;

  @NonNull
  public final PageNavigationView tab;

  private ActivityShowZjzBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout beauty,
      @NonNull LinearLayout changeBackground,
      @NonNull ViewChangeBackgroundColorBinding changeBackgroundColor,
      @NonNull ShowPhotoSizeBinding showPhotoSize, @NonNull PageNavigationView tab) {
    this.rootView = rootView;
    this.beauty = beauty;
    this.changeBackground = changeBackground;
    this.changeBackgroundColor = changeBackgroundColor;
    this.showPhotoSize = showPhotoSize;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowZjzBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowZjzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_zjz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowZjzBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.beauty;
      FrameLayout beauty = ViewBindings.findChildViewById(rootView, id);
      if (beauty == null) {
        break missingId;
      }

      // Order matters for the message: if beauty and changeBackground are both absent, only beauty
      // is named.
      id = R.id.changeBackground;
      LinearLayout changeBackground = ViewBindings.findChildViewById(rootView, id);
      if (changeBackground == null) {
        break missingId;
      }

      id = R.id.changeBackgroundColor;
      View changeBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (changeBackgroundColor == null) {
        break missingId;
      }
      // This nested bind runs before showPhotoSize and tab are looked up, so anything it throws
      // surfaces ahead of a missing showPhotoSize or tab.
      ViewChangeBackgroundColorBinding binding_changeBackgroundColor =
          ViewChangeBackgroundColorBinding.bind(changeBackgroundColor);

      id = R.id.showPhotoSize;
      View showPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (showPhotoSize == null) {
        break missingId;
      }
      // The included view is only null-checked here; what lies inside it is left to
      // ShowPhotoSizeBinding.bind.
      ShowPhotoSizeBinding binding_showPhotoSize = ShowPhotoSizeBinding.bind(showPhotoSize);

      id = R.id.tab;
      PageNavigationView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      return new ActivityShowZjzBinding((LinearLayout) rootView, beauty, changeBackground,
          binding_changeBackgroundColor, binding_showPhotoSize, tab);
    }
    // getResourceName gives text like package:id/tab for the id last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
