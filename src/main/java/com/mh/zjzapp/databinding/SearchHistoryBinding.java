/*
 * Binds the search_history layout: a LinearLayout root holding a clearHistory image, a label
 * container and a RecyclerView. inflate creates the tree and delegates to bind. bind looks up each
 * required child in turn and stops at the first one that is absent, so every binding it returns
 * has all three fields set.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.zjzapp.R;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearHistory;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearHistory, @NonNull LinearLayout label,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.label = label;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the code after the labelled block can name whichever
    // child was missing.
    int id;
    // Each failed lookup breaks out of this block, and only a full set of three found views
    // reaches the return inside it.
    missingId: {
      id = R.id.clearHistory;
      AppCompatImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.label;
      LinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SearchHistoryBinding((LinearLayout) rootView, clearHistory, label, recyclerView);
    }
    // Example: if clearHistory and label are found but recyclerView is not, id still holds
    // R.id.recyclerView here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
