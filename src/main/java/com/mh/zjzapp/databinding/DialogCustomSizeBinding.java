/*
 * Wraps an inflated dialog_custom_size tree and exposes its four EditText children. inflate
 * creates the tree and hands its root to bind. bind looks up gao, kuan, max and min in that order
 * and throws on the first one absent, so every field of a returned binding is non-null.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds dialog_custom_size: the width, height and file size fields.
 */
public final class DialogCustomSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText gao;

  @NonNull
  public final EditText kuan;

  @NonNull
  public final EditText max;

  @NonNull
  public final EditText min;

  /**
   * Called only from bind, after all four lookups returned views.
   */
  private DialogCustomSizeBinding(@NonNull LinearLayout rootView, @NonNull EditText gao,
      @NonNull EditText kuan, @NonNull EditText max, @NonNull EditText min) {
    this.rootView = rootView;
    this.gao = gao;
    this.kuan = kuan;
    this.max = max;
    this.min = min;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Order decides the message: if kuan and min are both missing, the break at kuan means only
      // kuan is named.
      id = R.id.gao;
      EditText gao = ViewBindings.findChildViewById(rootView, id);
      if (gao == null) {
        break missingId;
      }

      id = R.id.kuan;
      EditText kuan = ViewBindings.findChildViewById(rootView, id);
      if (kuan == null) {
        break missingId;
      }

      id = R.id.max;
      EditText max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      EditText min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new DialogCustomSizeBinding((LinearLayout) rootView, gao, kuan, max, min);
    }
    // id holds the last id assigned before the break, which getResourceName turns into readable
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
