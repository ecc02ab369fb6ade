/*
 * Binds the views of the activity_get_premium layout to sixteen typed, final fields plus a
 * RelativeLayout root. The inflate overloads build the view tree and pass its root to bind, which
 * looks up each child by id in a fixed order. bind calls the private constructor only after all
 * sixteen are found; the first missing one ends the search with a NullPointerException. bind can
 * also wrap a tree inflated elsewhere, provided its root is a RelativeLayout and it holds every id
 * below.
 */
package com.valtavel.freefiresvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavel.freefiresvpn.R;

public final class ActivityGetPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout oneMonthLayout;

  @NonNull
  public final TextView oneMonthSubCost;

  @NonNull
  public final TextView oneYearSubCost;

  @NonNull
  public final TextView plan1wPromotext;

  @NonNull
  public final TextView plan30dPromotext;

  @NonNull
  public final TextView privacyPolicyBtn;

  @NonNull
  public final TextView restoreBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sixMonthsLayout;

  @NonNull
  public final TextView sixMonthsSubCost;

  @NonNull
  public final Button subscribeNowBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout twelveMonthsLayout;

  /**
   * Private so the only way in is bind, which guarantees that no argument is null; the seventeen
   * fields are assigned once and never change.
   */
  private ActivityGetPremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout oneMonthLayout, @NonNull TextView oneMonthSubCost,
      @NonNull TextView oneYearSubCost, @NonNull TextView plan1wPromotext,
      @NonNull TextView plan30dPromotext, @NonNull TextView privacyPolicyBtn,
      @NonNull TextView restoreBtn, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout sixMonthsLayout, @NonNull TextView sixMonthsSubCost,
      @NonNull Button subscribeNowBtn, @NonNull TextView subtitle, @NonNull TextView termsBtn,
      @NonNull TextView title, @NonNull LinearLayout twelveMonthsLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.oneMonthLayout = oneMonthLayout;
    this.oneMonthSubCost = oneMonthSubCost;
    this.oneYearSubCost = oneYearSubCost;
    this.plan1wPromotext = plan1wPromotext;
    this.plan30dPromotext = plan30dPromotext;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.restoreBtn = restoreBtn;
    this.scrollView = scrollView;
    this.sixMonthsLayout = sixMonthsLayout;
    this.sixMonthsSubCost = sixMonthsSubCost;
    this.subscribeNowBtn = subscribeNowBtn;
    this.subtitle = subtitle;
    this.termsBtn = termsBtn;
    this.title = title;
    this.twelveMonthsLayout = twelveMonthsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element get no container to build
    // them from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the layout's root rather than
    // parent; parent is still passed so the root gets layout parameters matching it.
    View root = inflater.inflate(R.layout.activity_get_premium, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached, so the lookups search the same
    // tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityGetPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Each lookup searches below rootView only. The order matters for the message: with both
    // restore_btn and title absent, restore_btn is checked first, so it is the one named.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.one_month_layout;
      LinearLayout oneMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthLayout == null) {
        break missingId;
      }

      id = R.id.one_month_sub_cost;
      TextView oneMonthSubCost = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthSubCost == null) {
        break missingId;
      }

      id = R.id.one_year_sub_cost;
      TextView oneYearSubCost = ViewBindings.findChildViewById(rootView, id);
      if (oneYearSubCost == null) {
        break missingId;
      }

      id = R.id.plan1w_promotext;
      TextView plan1wPromotext = ViewBindings.findChildViewById(rootView, id);
      if (plan1wPromotext == null) {
        break missingId;
      }

      id = R.id.plan30d_promotext;
      TextView plan30dPromotext = ViewBindings.findChildViewById(rootView, id);
      if (plan30dPromotext == null) {
        break missingId;
      }

      id = R.id.privacy_policy_btn;
      TextView privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.restore_btn;
      TextView restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.six_months_layout;
      LinearLayout sixMonthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsLayout == null) {
        break missingId;
      }

      id = R.id.six_months_sub_cost;
      TextView sixMonthsSubCost = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsSubCost == null) {
        break missingId;
      }

      id = R.id.subscribe_now_btn;
      // findChildViewById is generic, so the result is cast to the assigned type; a plain TextView
      // under subscribe_now_btn would throw ClassCastException instead of the missing-view
      // exception.
      Button subscribeNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNowBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      TextView termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twelve_months_layout;
      LinearLayout twelveMonthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthsLayout == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout; a different root type
      // throws ClassCastException at this point, after all sixteen lookups have succeeded.
      return new ActivityGetPremiumBinding((RelativeLayout) rootView, closeBtn, oneMonthLayout,
          oneMonthSubCost, oneYearSubCost, plan1wPromotext, plan30dPromotext, privacyPolicyBtn,
          restoreBtn, scrollView, sixMonthsLayout, sixMonthsSubCost, subscribeNowBtn, subtitle,
          termsBtn, title, twelveMonthsLayout);
    }
    // Gives the full resource name, for example "com.valtavel.freefiresvpn:id/close_btn", and
    // throws on the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
