/*
 * Inflates or wraps the product row layout and keeps typed references to its name, price,
 * description, real price and selection views. Both inflate overloads end in bind, which finds
 * each child by id and then either builds the binding or throws an exception naming the first id
 * it could not find. Each view is looked up once and then held in a final field, so callers read
 * the fields instead of searching the tree again.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds item_product. The root LinearLayout is also exposed as itemRoot.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final ImageView selected;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all five
   * children are found.
   */
  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView productDesc,
      @NonNull TextView realPrice, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.name = name;
    this.price = price;
    this.productDesc = productDesc;
    this.realPrice = realPrice;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any lookup.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name;
      // findChildViewById searches below the root, so the root's own id never matches.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productDesc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.realPrice;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // rootView fills both the root and itemRoot, so both fields hold the same view.
      return new ItemProductBinding((LinearLayout) rootView, itemRoot, name, price, productDesc,
          realPrice, selected);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
