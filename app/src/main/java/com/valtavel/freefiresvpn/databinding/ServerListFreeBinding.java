/*
 * Binds the server_list_free layout to typed fields: a row with a flag container, flag and pro
 * images, a button holder and three text lines. inflate builds the view tree and passes its root
 * to bind. bind resolves seven child views by ID and throws a NullPointerException naming the
 * first one that is absent. Adapters or screens then fill the row through the public fields and
 * place it through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavel.freefiresvpn.R;

public final class ServerListFreeBinding implements ViewBinding {
  /**
   * The inflated top-level view, which getRoot exposes as the row's container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final ImageView pro;

  @NonNull
  public final TextView regionLimit;

  @NonNull
  public final TextView regionSubtitle;

  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final RelativeLayout relfalg;

  private ServerListFreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnHolder,
      @NonNull ImageView countryFlag, @NonNull ImageView pro, @NonNull TextView regionLimit,
      @NonNull TextView regionSubtitle, @NonNull TextView regionTitle,
      @NonNull RelativeLayout relfalg) {
    this.rootView = rootView;
    this.btnHolder = btnHolder;
    this.countryFlag = countryFlag;
    this.pro = pro;
    this.regionLimit = regionLimit;
    this.regionSubtitle = regionSubtitle;
    this.regionTitle = regionTitle;
    this.relfalg = relfalg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the optional addView after it
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.server_list_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: btn_holder, country_flag, pro, region_limit, region_subtitle,
    // region_title, relfalg. id is updated before each search, so if pro is absent, the break
    // leaves R.id.pro in id and the exception names that resource.
    missingId: {
      id = R.id.btn_holder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.region_limit;
      TextView regionLimit = ViewBindings.findChildViewById(rootView, id);
      if (regionLimit == null) {
        break missingId;
      }

      id = R.id.region_subtitle;
      TextView regionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (regionSubtitle == null) {
        break missingId;
      }

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.relfalg;
      RelativeLayout relfalg = ViewBindings.findChildViewById(rootView, id);
      if (relfalg == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ServerListFreeBinding((LinearLayout) rootView, btnHolder, countryFlag, pro,
          regionLimit, regionSubtitle, regionTitle, relfalg);
    }
    // getResourceName turns the integer ID back into its package:type/name form, giving a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
