/*
 * Binds a section made of a title, an icon, a RecyclerView, a ProgressBar and a subtitle: bind
 * finds each one under the root and stores them with the root in final fields. The lookups run in
 * a fixed order and stop at the first absent view, whose resource name goes into a
 * NullPointerException. getRoot returns the root that was passed in, unchanged.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoresWithPremiumBinding implements ViewBinding {
  public final View rootView;

  public final TextView title;

  public final ImageView iconAnyStoresCard;

  public final RecyclerView premiumRecyclerView;

  public final ProgressBar storesWithPremiumProgress;

  public final TextView subtitle;

  /**
   * title and subtitle are both TextView, so swapping them compiles but
   * binds each field to the other view.
   */
  public ViewStoresWithPremiumBinding(View rootView,
      TextView title, ImageView iconAnyStoresCard, RecyclerView premiumRecyclerView,
      ProgressBar storesWithPremiumProgress, TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.iconAnyStoresCard = iconAnyStoresCard;
    this.premiumRecyclerView = premiumRecyclerView;
    this.storesWithPremiumProgress = storesWithPremiumProgress;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewStoresWithPremiumBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    // Leaving this block is the only way to reach the error path, and every break sets id first,
    // so the name lookup after the block always has an assigned id. If the title and icon exist
    // but the RecyclerView does not, the message names the RecyclerView's resource.
    missingId: {
      TextView title = ViewBindings.findChildViewById(rootView, 2131362245);
      if (title == null) {
        id = 2131362245;
        break missingId;
      }

      ImageView iconAnyStoresCard = ViewBindings.findChildViewById(rootView, 2131362417);
      if (iconAnyStoresCard == null) {
        id = 2131362417;
        break missingId;
      }

      RecyclerView premiumRecyclerView = ViewBindings.findChildViewById(rootView, 2131362782);
      if (premiumRecyclerView == null) {
        id = 2131362782;
        break missingId;
      }

      ProgressBar storesWithPremiumProgress = ViewBindings.findChildViewById(rootView, 2131363005);
      if (storesWithPremiumProgress == null) {
        id = 2131363005;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131363085);
      if (subtitle == null) {
        id = 2131363085;
        break missingId;
      }

      return new ViewStoresWithPremiumBinding(rootView, title, iconAnyStoresCard, premiumRecyclerView, storesWithPremiumProgress,
          subtitle);
    }
    // getResourceName turns the integer id into a package:type/entry string, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
