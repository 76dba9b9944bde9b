/*
 * Holds the views of one exported-photo list item: its LinearLayout root, an image, a colours
 * container and three text views for name, pixel size and size. bind checks colors and image,
 * reuses the root as itemRoot, then checks name, px and size. It builds the binding only when all
 * five lookups succeed. Both inflate overloads pass their inflated root straight to bind.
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
 * Binds item_export. The root LinearLayout is also exposed as itemRoot.
 */
public final class ItemExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout container that bind only finds and does not fill.
   */
  @NonNull
  public final LinearLayout colors;

  @NonNull
  public final ImageView image;

  /**
   * The same object as rootView, exposed under a second name without a separate lookup.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView px;

  @NonNull
  public final TextView size;

  private ItemExportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout colors,
      @NonNull ImageView image, @NonNull LinearLayout itemRoot, @NonNull TextView name,
      @NonNull TextView px, @NonNull TextView size) {
    this.rootView = rootView;
    this.colors = colors;
    this.image = image;
    this.itemRoot = itemRoot;
    this.name = name;
    this.px = px;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the parent used only for layout parameters.
    View root = inflater.inflate(R.layout.item_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.colors;
      LinearLayout colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Sits between lookups but never assigns id, so a later missing view still reports its own
      // id. This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.px;
      TextView px = ViewBindings.findChildViewById(rootView, id);
      if (px == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root view is in effect passed twice, once as the root and once as itemRoot.
      return new ItemExportBinding((LinearLayout) rootView, colors, image, itemRoot, name, px,
          size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
