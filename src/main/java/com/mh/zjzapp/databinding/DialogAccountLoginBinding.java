/*
 * Wraps an inflated dialog_account_login tree and exposes its four named children. inflate is the
 * entry point when creating the tree, and bind when a root already exists. Both end with a binding
 * whose fields are all non-null, or with an exception naming the first missing id.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds dialog_account_login: the user name and password fields with their icons.
 */
public final class DialogAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivUsername;

  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final EditText tvUsername;

  /**
   * Only bind calls this, with views it has already found.
   */
  private DialogAccountLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPassword,
      @NonNull ImageView ivUsername, @NonNull EditText tvPassword, @NonNull EditText tvUsername) {
    this.rootView = rootView;
    this.ivPassword = ivPassword;
    this.ivUsername = ivUsername;
    this.tvPassword = tvPassword;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_login, parent, false);
    // Attaching is done by hand after inflating, so root stays the layout's top view rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the view tree was inflated elsewhere; rootView must be that layout's top view,
   * since children are searched below it and it is cast to LinearLayout.
   */
  @NonNull
  public static DialogAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivUsername;
      ImageView ivUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUsername == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      // Typed as EditText, so a view with this id of an incompatible type fails with
      // ClassCastException at this assignment.
      EditText tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      EditText tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new DialogAccountLoginBinding((LinearLayout) rootView, ivPassword, ivUsername,
          tvPassword, tvUsername);
    }
    // Only reachable through a break; id names the lookup that returned null, e.g. tvPassword if
    // the two icons were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
