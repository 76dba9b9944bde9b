/*
 * Holds typed references to the two views of the common_ad_dialog_hp layout, so callers reach the
 * rating bar and message text without looking them up. Both inflate overloads inflate the layout
 * unattached and then go through bind. bind finds each required child by id and throws a
 * NullPointerException naming the first one that is absent. The layout's root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.api.common.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.R;

/**
 * Binds common_ad_dialog_hp: the message and the rating bar.
 */
public final class CommonAdDialogHpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvMessage;

  private CommonAdDialogHpBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAdDialogHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdDialogHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the view is added by hand afterwards. parent
    // may be null only while attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.common_ad_dialog_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdDialogHpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // The lookups run in field order, so with both views absent the error names ratingBar.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated or passed root is not a LinearLayout.
      return new CommonAdDialogHpBinding((LinearLayout) rootView, ratingBar, tvMessage);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
