/*
 * Binds a merchant card with amount, icon, subtitle and title views. bind looks up five children
 * in a fixed order, including a Guideline that must exist but is not kept. It stops at the first
 * null with a NullPointerException naming that resource. The four kept views go to the constructor
 * in field order.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMerchantCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ViewMerchantCardBinding(@NonNull View rootView, @NonNull TextView amount,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantCardBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so the message after the block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = 2131362044;
      TextView amount = ViewBindings.findChildViewById(rootView, 2131362044);
      if (amount == null) {
        break missingId;
      }

      id = 2131362379;
      // The Guideline is required only as a layout check; if it is missing, bind fails before
      // icon, subtitle or title are searched.
      Guideline guideline = ViewBindings.findChildViewById(rootView, 2131362379);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362422;
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131362422);
      if (icon == null) {
        break missingId;
      }

      id = 2131363095;
      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131363095);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363131;
      TextView title = ViewBindings.findChildViewById(rootView, 2131363131);
      if (title == null) {
        break missingId;
      }

      return new ViewMerchantCardBinding(rootView, amount, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
