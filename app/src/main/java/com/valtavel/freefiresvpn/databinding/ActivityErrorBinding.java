/*
 * Binds the views of the activity_error layout to typed, final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind; bind can also be called on a tree inflated elsewhere. bind finds each required child by id
 * and calls the private constructor only once all eight are found. A missing view makes bind throw
 * a NullPointerException, so a returned instance always holds the root and every child field
 * non-null.
 */
package com.valtavel.freefiresvpn.databinding;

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

import com.valtavel.freefiresvpn.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appNameBox;

  @NonNull
  public final TextView appNameTitle;

  @NonNull
  public final TextView closeAppBtn;

  @NonNull
  public final TextView ctaBtn;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final TextView subheading2;

  /**
   * Private, so instances come only from bind, after each argument has been checked to be
   * non-null.
   */
  private ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appNameBox,
      @NonNull TextView appNameTitle, @NonNull TextView closeAppBtn, @NonNull TextView ctaBtn,
      @NonNull TextView heading, @NonNull ImageView mainImg, @NonNull TextView subheading,
      @NonNull TextView subheading2) {
    this.rootView = rootView;
    this.appNameBox = appNameBox;
    this.appNameTitle = appNameTitle;
    this.closeAppBtn = closeAppBtn;
    this.ctaBtn = ctaBtn;
    this.heading = heading;
    this.mainImg = mainImg;
    this.subheading = subheading;
    this.subheading2 = subheading2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, and the
    // root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout parameters for
    // parent, yet returns the layout's own root, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // findChildViewById searches below rootView, and the checks run in the order written: if both
    // heading and mainImg were absent, the message would name heading.
    missingId: {
      id = R.id.appNameBox;
      LinearLayout appNameBox = ViewBindings.findChildViewById(rootView, id);
      if (appNameBox == null) {
        break missingId;
      }

      id = R.id.appNameTitle;
      TextView appNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (appNameTitle == null) {
        break missingId;
      }

      id = R.id.close_app_btn;
      TextView closeAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeAppBtn == null) {
        break missingId;
      }

      id = R.id.cta_btn;
      TextView ctaBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctaBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.mainImg;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.subheading2;
      TextView subheading2 = ViewBindings.findChildViewById(rootView, id);
      if (subheading2 == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a tree with another root type throws
      // ClassCastException here.
      return new ActivityErrorBinding((LinearLayout) rootView, appNameBox, appNameTitle,
          closeAppBtn, ctaBtn, heading, mainImg, subheading, subheading2);
    }
    // Expands the id to its full resource name, for example
    // "com.valtavel.freefiresvpn:id/heading", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
