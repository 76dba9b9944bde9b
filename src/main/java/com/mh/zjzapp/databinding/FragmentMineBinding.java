/*
 * Maps the profile screen's ScrollView root to ten child views: the account and VIP rows, a logout
 * card and several text entries. bind resolves them in a fixed order from about to vipInfo,
 * keeping id set to the view being looked up. It builds the binding with the private constructor
 * only when all ten are present. The inflate overloads only create the root and defer to bind, so
 * a layout missing any of these ids fails at inflation time rather than later.
 */
package com.mh.zjzapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.mh.zjzapp.R;

/**
 * Binds fragment_mine: the account row, the VIP row and the settings entries.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout root, typed as ScrollView because bind casts it to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final LinearLayout account;

  /**
   * bind's assignment casts the found view to MaterialCardView, so a view with this id but of
   * another type throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final MaterialCardView cvLogout;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView uid;

  @NonNull
  public final TextView userCancelAccount;

  @NonNull
  public final TextView userPrivate;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final LinearLayout userVip;

  @NonNull
  public final TextView vipInfo;

  /**
   * bind passes all eleven arguments by position. Several share the TextView or LinearLayout
   * types, so reordering parameters here would still compile but bind views to the wrong fields.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull TextView about,
      @NonNull LinearLayout account, @NonNull MaterialCardView cvLogout, @NonNull TextView help,
      @NonNull TextView uid, @NonNull TextView userCancelAccount, @NonNull TextView userPrivate,
      @NonNull TextView userProtocol, @NonNull LinearLayout userVip, @NonNull TextView vipInfo) {
    this.rootView = rootView;
    this.about = about;
    this.account = account;
    this.cvLogout = cvLogout;
    this.help = help;
    this.uid = uid;
    this.userCancelAccount = userCancelAccount;
    this.userPrivate = userPrivate;
    this.userProtocol = userProtocol;
    this.userVip = userVip;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate calls this with a null parent and false, so its root gets no
   * parent-derived layout parameters.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.account;
      LinearLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.cvLogout;
      MaterialCardView cvLogout = ViewBindings.findChildViewById(rootView, id);
      if (cvLogout == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // Lookups continue only while every earlier view was found. id now names uid, so a failure
      // here reports uid even if later views are also missing.
      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.userCancelAccount;
      TextView userCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (userCancelAccount == null) {
        break missingId;
      }

      id = R.id.userPrivate;
      TextView userPrivate = ViewBindings.findChildViewById(rootView, id);
      if (userPrivate == null) {
        break missingId;
      }

      id = R.id.userProtocol;
      TextView userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      id = R.id.userVip;
      LinearLayout userVip = ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      id = R.id.vipInfo;
      TextView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView.
      return new FragmentMineBinding((ScrollView) rootView, about, account, cvLogout, help, uid,
          userCancelAccount, userPrivate, userProtocol, userVip, vipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
