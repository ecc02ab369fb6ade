/*
 * Binds the views of the activity_getstarted layout, whose root is a NestedScrollView, to six
 * typed, final fields. The inflate overloads build the tree and pass its root to bind, which finds
 * each child by id in order and calls the private constructor only when all six exist. A missing
 * child makes bind throw a NullPointerException naming it, so no instance is ever built with a
 * null field.
 */
package com.valtavel.freefiresvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavel.freefiresvpn.R;

public final class ActivityGetstartedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView getstartedBtn;

  @NonNull
  public final LinearLayout pageNumbers;

  @NonNull
  public final TextView rateusBtn;

  @NonNull
  public final TextView textsuper;

  /**
   * Typed as RelativeLayout, so the view under this id must be a RelativeLayout or subclass, or
   * bind fails with a cast error.
   */
  @NonNull
  public final RelativeLayout viewpager;

  /**
   * Private, so instances come only from bind once every argument has been found.
   */
  private ActivityGetstartedBinding(@NonNull NestedScrollView rootView, @NonNull TextView appName,
      @NonNull TextView getstartedBtn, @NonNull LinearLayout pageNumbers,
      @NonNull TextView rateusBtn, @NonNull TextView textsuper, @NonNull RelativeLayout viewpager) {
    this.rootView = rootView;
    this.appName = appName;
    this.getstartedBtn = getstartedBtn;
    this.pageNumbers = pageNumbers;
    this.rateusBtn = rateusBtn;
    this.textsuper = textsuper;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetstartedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and gives it no container-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetstartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent, which is what bind
    // must receive; parent still shapes the root's layout parameters, and addView attaches it only
    // on request.
    View root = inflater.inflate(R.layout.activity_getstarted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetstartedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Lookups search below rootView in the order written; if both pageNumbers and viewpager were
    // absent, the message would name pageNumbers.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.getstarted_btn;
      TextView getstartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getstartedBtn == null) {
        break missingId;
      }

      id = R.id.pageNumbers;
      LinearLayout pageNumbers = ViewBindings.findChildViewById(rootView, id);
      if (pageNumbers == null) {
        break missingId;
      }

      id = R.id.rateus_btn;
      TextView rateusBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateusBtn == null) {
        break missingId;
      }

      id = R.id.textsuper;
      TextView textsuper = ViewBindings.findChildViewById(rootView, id);
      if (textsuper == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RelativeLayout viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the bound tree's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityGetstartedBinding((NestedScrollView) rootView, appName, getstartedBtn,
          pageNumbers, rateusBtn, textsuper, viewpager);
    }
    // Names the first missing view in full, for example "com.valtavel.freefiresvpn:id/appName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
