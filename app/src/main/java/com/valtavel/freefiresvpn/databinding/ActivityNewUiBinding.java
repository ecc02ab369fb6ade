/*
 * Gives typed references to the views of the activity_new_ui layout, so callers need no id lookups
 * of their own. Either inflate overload builds the view tree from that layout and hands its root
 * to bind. bind fetches thirty-two child views by id in a fixed order, then either builds the
 * binding from all of them or throws, naming the first id it could not find. The root must be a
 * DrawerLayout, and it is stored twice: as the private rootView returned by getRoot and as the
 * public activityMain field. The constructor is private, so every instance comes from bind with
 * every child field checked non-null.
 */
package com.valtavel.freefiresvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavel.freefiresvpn.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Immutable holder: every field is final and assigned once in the constructor, and no method
 * replaces any of them.
 */
public final class ActivityNewUiBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object here and to
   * activityMain, so the two always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Unlike the other public fields, this one is not found by id: it is the root itself, cast to
   * DrawerLayout in bind.
   */
  @NonNull
  public final DrawerLayout activityMain;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout appNameBox;

  @NonNull
  public final TextView appNameTitle;

  @NonNull
  public final CardView cardMenu;

  @NonNull
  public final RelativeLayout connStatus;

  @NonNull
  public final TextView connectionState;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView downloadingSpeed;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  /**
   * Declared as RelativeLayout, so the view carrying this id must be a RelativeLayout or a
   * subclass, or bind fails with a ClassCastException at its assignment.
   */
  @NonNull
  public final RelativeLayout imageView8;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout nativeadView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView noAdsBtn;

  @NonNull
  public final RelativeLayout optimalServerBtn;

  @NonNull
  public final LinearLayout premium;

  @NonNull
  public final ImageView premiumLogo;

  @NonNull
  public final TextView premiumServerBtn;

  @NonNull
  public final TextView premiumServerText;

  @NonNull
  public final TextView selectedServer;

  @NonNull
  public final TextView serverDetails;

  @NonNull
  public final ImageView shareUsTv;

  @NonNull
  public final LinearLayout speed;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subcriptionTv;

  @NonNull
  public final RelativeLayout subscriptionLl;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView uploadingSpeed;

  @NonNull
  public final TextView welcome;

  /**
   * Only bind calls this, and the arguments must keep the field order exactly; many of them share
   * a type, so two swapped TextViews or ImageViews would still compile and silently bind the wrong
   * views.
   */
  private ActivityNewUiBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityMain,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout appNameBox,
      @NonNull TextView appNameTitle, @NonNull CardView cardMenu, @NonNull RelativeLayout connStatus,
      @NonNull TextView connectionState, @NonNull ImageView countryFlag,
      @NonNull TextView downloadingSpeed, @NonNull ImageView flag, @NonNull ImageView imageView20,
      @NonNull ImageView imageView21, @NonNull RelativeLayout imageView8,
      @NonNull ImageView imgConnect, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout nativeadView, @NonNull NavigationView navView,
      @NonNull ImageView noAdsBtn, @NonNull RelativeLayout optimalServerBtn,
      @NonNull LinearLayout premium, @NonNull ImageView premiumLogo,
      @NonNull TextView premiumServerBtn, @NonNull TextView premiumServerText,
      @NonNull TextView selectedServer, @NonNull TextView serverDetails,
      @NonNull ImageView shareUsTv, @NonNull LinearLayout speed, @NonNull TextView status,
      @NonNull TextView subcriptionTv, @NonNull RelativeLayout subscriptionLl,
      @NonNull RelativeLayout toolbar, @NonNull TextView uploadingSpeed, @NonNull TextView welcome) {
    // Stores references only; no listeners, text or visibility are set here, so configuring the
    // views is left to whoever holds the binding.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.animationView = animationView;
    this.appNameBox = appNameBox;
    this.appNameTitle = appNameTitle;
    this.cardMenu = cardMenu;
    this.connStatus = connStatus;
    this.connectionState = connectionState;
    this.countryFlag = countryFlag;
    this.downloadingSpeed = downloadingSpeed;
    this.flag = flag;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView8 = imageView8;
    this.imgConnect = imgConnect;
    this.mainLayout = mainLayout;
    this.nativeadView = nativeadView;
    this.navView = navView;
    this.noAdsBtn = noAdsBtn;
    this.optimalServerBtn = optimalServerBtn;
    this.premium = premium;
    this.premiumLogo = premiumLogo;
    this.premiumServerBtn = premiumServerBtn;
    this.premiumServerText = premiumServerText;
    this.selectedServer = selectedServer;
    this.serverDetails = serverDetails;
    this.shareUsTv = shareUsTv;
    this.speed = speed;
    this.status = status;
    this.subcriptionTv = subcriptionTv;
    this.subscriptionLl = subscriptionLl;
    this.toolbar = toolbar;
    this.uploadingSpeed = uploadingSpeed;
    this.welcome = welcome;
  }

  /**
   * Returns DrawerLayout rather than View, so callers can use drawer methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the inflater has nothing to build layout parameters from, so the root's
   * layout_ attributes are not applied until some container adds it.
   */
  @NonNull
  public static ActivityNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToParent false skips the addView branch, leaving the returned root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the layout's root; parent still supplies layout parameters, and attaching is done by hand
    // below so bind always gets the real root.
    View root = inflater.inflate(R.layout.activity_new_ui, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here; with attachToParent true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. Each lookup searches rootView's
   * descendants by id and assigns to a typed local, so a view of the wrong class under a required
   * id ends in a ClassCastException, while an absent one leads to the named error at the end.
   */
  @NonNull
  public static ActivityNewUiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // A labelled block instead of nested ifs: each failed lookup breaks out with id still holding
    // the missing view's id, and the success path returns from inside the block, so code after it
    // runs only on failure.
    missingId: {
      // Lookup order decides which id gets reported: if both appNameBox and welcome were absent,
      // the chain stops at appNameBox and never checks welcome.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      id = R.id.card_menu;
      CardView cardMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.conn_status;
      RelativeLayout connStatus = ViewBindings.findChildViewById(rootView, id);
      if (connStatus == null) {
        break missingId;
      }

      id = R.id.connection_state;
      TextView connectionState = ViewBindings.findChildViewById(rootView, id);
      if (connectionState == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.downloading_speed;
      TextView downloadingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadingSpeed == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      RelativeLayout imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_connect;
      ImageView imgConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nativeadView;
      RelativeLayout nativeadView = ViewBindings.findChildViewById(rootView, id);
      if (nativeadView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.noAdsBtn;
      ImageView noAdsBtn = ViewBindings.findChildViewById(rootView, id);
      if (noAdsBtn == null) {
        break missingId;
      }

      id = R.id.optimal_server_btn;
      RelativeLayout optimalServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (optimalServerBtn == null) {
        break missingId;
      }

      id = R.id.premium;
      LinearLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_logo;
      ImageView premiumLogo = ViewBindings.findChildViewById(rootView, id);
      if (premiumLogo == null) {
        break missingId;
      }

      id = R.id.premium_server_btn;
      TextView premiumServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerBtn == null) {
        break missingId;
      }

      id = R.id.premium_server_text;
      TextView premiumServerText = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerText == null) {
        break missingId;
      }

      id = R.id.selected_server;
      TextView selectedServer = ViewBindings.findChildViewById(rootView, id);
      if (selectedServer == null) {
        break missingId;
      }

      id = R.id.server_details;
      TextView serverDetails = ViewBindings.findChildViewById(rootView, id);
      if (serverDetails == null) {
        break missingId;
      }

      id = R.id.share_us_tv;
      ImageView shareUsTv = ViewBindings.findChildViewById(rootView, id);
      if (shareUsTv == null) {
        break missingId;
      }

      id = R.id.speed;
      LinearLayout speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subcription_tv;
      TextView subcriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (subcriptionTv == null) {
        break missingId;
      }

      id = R.id.subscription_ll;
      RelativeLayout subscriptionLl = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploading_speed;
      TextView uploadingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadingSpeed == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as activityMain; the cast throws
      // ClassCastException if the root is not a DrawerLayout, and that happens only after all
      // thirty-two lookups have succeeded.
      return new ActivityNewUiBinding((DrawerLayout) rootView, (DrawerLayout) rootView, animationView,
          appNameBox, appNameTitle, cardMenu, connStatus, connectionState, countryFlag,
          downloadingSpeed, flag, imageView20, imageView21, imageView8, imgConnect, mainLayout,
          nativeadView, navView, noAdsBtn, optimalServerBtn, premium, premiumLogo, premiumServerBtn,
          premiumServerText, selectedServer, serverDetails, shareUsTv, speed, status, subcriptionTv,
          subscriptionLl, toolbar, uploadingSpeed, welcome);
    }
    // getResourceName returns the full package:type/entry name, so a missing welcome view yields a
    // message ending in id/welcome.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
