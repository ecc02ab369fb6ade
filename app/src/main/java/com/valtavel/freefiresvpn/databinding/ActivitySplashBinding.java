/*
 * Gives typed references to the two TextViews and one ImageView of the activity_splash layout.
 * inflate builds the tree from the layout and passes its root to bind. bind looks up appName,
 * splash_icon and subtext in that order and throws, naming the first one absent; otherwise it
 * wraps them with the root cast to RelativeLayout.
 */
package com.valtavel.freefiresvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavel.freefiresvpn.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final TextView subtext;

  /**
   * Private, so bind is the only way to build one, and every child it passes has already been
   * checked non-null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull ImageView splashIcon, @NonNull TextView subtext) {
    this.rootView = rootView;
    this.appName = appName;
    this.splashIcon = splashIcon;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.splash_icon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root that is not a RelativeLayout fails with a
      // ClassCastException rather than the missing-view error.
      return new ActivitySplashBinding((RelativeLayout) rootView, appName, splashIcon, subtext);
    }
    // Example: if splash_icon is absent, appName has already been found and the message names
    // id/splash_icon, without subtext ever being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
