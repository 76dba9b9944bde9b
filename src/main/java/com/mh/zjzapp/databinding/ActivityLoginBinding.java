/*
 * Gives typed access to activity_login's six views: checkbox, the two MaterialCardViews cvWxLogin
 * and cvZfbLogin, icon, and the TextViews tvPrivate and tvProtocol. inflate builds the layout
 * without attaching it, adds it to parent on request and calls bind. bind looks the ids up in that
 * order and throws NullPointerException with the first missing id's resource name. A returned
 * binding therefore never holds a null field.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.mh.zjzapp.R;

/**
 * Binds activity_login: the login cards, the agreement check box and the two agreement links.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialCardView cvWxLogin;

  @NonNull
  public final MaterialCardView cvZfbLogin;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvProtocol;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull MaterialCardView cvWxLogin, @NonNull MaterialCardView cvZfbLogin,
      @NonNull ImageView icon, @NonNull TextView tvPrivate, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cvWxLogin = cvWxLogin;
    this.cvZfbLogin = cvZfbLogin;
    this.icon = icon;
    this.tvPrivate = tvPrivate;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent: nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's root. The addView
    // below attaches it instead, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // The lookup order is fixed, so a layout missing both checkbox and icon reports only
      // checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cvWxLogin;
      MaterialCardView cvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvWxLogin == null) {
        break missingId;
      }

      id = R.id.cvZfbLogin;
      MaterialCardView cvZfbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvZfbLogin == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, cvWxLogin, cvZfbLogin,
          icon, tvPrivate, tvProtocol);
    }
    // Example: with cvZfbLogin absent, checkbox and cvWxLogin are found, id stays R.id.cvZfbLogin,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
