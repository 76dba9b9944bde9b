/*
 * Wraps an inflated activity_shop tree and holds typed references to its three named children.
 * inflate creates the tree, optionally adds it to a parent, and hands its root to bind. bind looks
 * up pay, then payPlatformRecyclerView, then productRecyclerView, and builds the binding only when
 * all three were found.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds activity_shop: the product list, the pay platform list and the pay button.
 */
public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pay;

  @NonNull
  public final RecyclerView payPlatformRecyclerView;

  @NonNull
  public final RecyclerView productRecyclerView;

  /**
   * Private; bind is the only caller, after all three lookups succeed.
   */
  private ActivityShopBinding(@NonNull LinearLayout rootView, @NonNull Button pay,
      @NonNull RecyclerView payPlatformRecyclerView, @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.pay = pay;
    this.payPlatformRecyclerView = payPlatformRecyclerView;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent, and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent shape the root's layout
    // params without the inflater attaching it.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payPlatformRecyclerView;
      // If pay was found but this lookup returns null, id now holds payPlatformRecyclerView's id
      // and the exception names it.
      RecyclerView payPlatformRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payPlatformRecyclerView == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      return new ActivityShopBinding((LinearLayout) rootView, pay, payPlatformRecyclerView,
          productRecyclerView);
    }
    // Runs only after a break; without a break the block has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
