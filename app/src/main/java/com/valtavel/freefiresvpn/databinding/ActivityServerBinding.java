/*
 * Gives typed references to the activity_server layout: four plain views plus a nested
 * AppToolbarBinding for the view under tool_bar_faq. inflate builds the tree and passes its root
 * to bind. bind looks up the five ids in a fixed order and throws, naming the first one absent;
 * otherwise it wraps them with the root cast to RelativeLayout.
 */
package com.valtavel.freefiresvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavel.freefiresvpn.R;

public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomPro;

  @NonNull
  public final LinearLayout proBtnServer;

  @NonNull
  public final ProgressBar regionsProgress;

  @NonNull
  public final RecyclerView regionsRecyclerView;

  /**
   * A binding, not a View: bind wraps the child found under tool_bar_faq with
   * AppToolbarBinding.bind, so that layout's own views are reached through this field.
   */
  @NonNull
  public final AppToolbarBinding toolBarFaq;

  private ActivityServerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomPro,
      @NonNull LinearLayout proBtnServer, @NonNull ProgressBar regionsProgress,
      @NonNull RecyclerView regionsRecyclerView, @NonNull AppToolbarBinding toolBarFaq) {
    this.rootView = rootView;
    this.bottomPro = bottomPro;
    this.proBtnServer = proBtnServer;
    this.regionsProgress = regionsProgress;
    this.regionsRecyclerView = regionsRecyclerView;
    this.toolBarFaq = toolBarFaq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root rather than parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_pro;
      LinearLayout bottomPro = ViewBindings.findChildViewById(rootView, id);
      if (bottomPro == null) {
        break missingId;
      }

      id = R.id.pro_btn_server;
      LinearLayout proBtnServer = ViewBindings.findChildViewById(rootView, id);
      if (proBtnServer == null) {
        break missingId;
      }

      id = R.id.regions_progress;
      ProgressBar regionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (regionsProgress == null) {
        break missingId;
      }

      id = R.id.regions_recycler_view;
      RecyclerView regionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar_faq;
      // Held as a plain View; its concrete type is left to AppToolbarBinding.bind.
      View toolBarFaq = ViewBindings.findChildViewById(rootView, id);
      if (toolBarFaq == null) {
        break missingId;
      }
      // Runs only after the null check above, so AppToolbarBinding.bind always receives a non-null
      // view; lookups inside the toolbar view are done by that call, not by this method.
      AppToolbarBinding binding_toolBarFaq = AppToolbarBinding.bind(toolBarFaq);

      return new ActivityServerBinding((RelativeLayout) rootView, bottomPro, proBtnServer,
          regionsProgress, regionsRecyclerView, binding_toolBarFaq);
    }
    // Reached only through a break, with id holding the first missing id: if both pro_btn_server
    // and tool_bar_faq are absent, the message names pro_btn_server.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
