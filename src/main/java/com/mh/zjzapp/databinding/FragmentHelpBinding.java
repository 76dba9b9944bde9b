/*
 * Binds the help screen's root LinearLayout to its two text views and one list. bind looks up
 * connUs, recyclerView and workTime in that order, reassigning id before each step, and calls the
 * private constructor only after all three are found. The inflate overloads just produce a root
 * and hand it to bind.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

/**
 * Binds fragment_help: the service hours, the contact line and the question list.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connUs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView workTime;

  /**
   * Takes views that bind has already checked to be non-null; it does no checks of its own.
   */
  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView connUs,
      @NonNull RecyclerView recyclerView, @NonNull TextView workTime) {
    this.rootView = rootView;
    this.connUs = connUs;
    this.recyclerView = recyclerView;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.connUs;
      TextView connUs = ViewBindings.findChildViewById(rootView, id);
      if (connUs == null) {
        break missingId;
      }

      // Reached only after connUs was found. If both connUs and recyclerView were missing, the
      // exception would name connUs, because the first break ends the block.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.workTime;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHelpBinding((LinearLayout) rootView, connUs, recyclerView, workTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
