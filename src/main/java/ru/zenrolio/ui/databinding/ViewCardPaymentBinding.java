/*
 * Binds a payment card that shows a logo, amount, balance and fee, a custom progress bar, a
 * next-payment title and date, a cancelled-order text and a footer. bind looks up eleven children
 * in a fixed sequence, stops at the first absent one and throws with its resource name. Otherwise
 * it passes all of them, with the root, to the constructor, which stores each in a public final
 * field.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.layouts.ProgressBarPaymentView;

public final class ViewCardPaymentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ConstraintLayout cardOrder;

  @NonNull
  public final TextView dateOfNextPayment;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBarPaymentView progressBar;

  @NonNull
  public final TextView orderIsCancelled;

  @NonNull
  public final TextView titleNextPayment;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows the lookup sequence in bind, with footer last, not the field
   * declarations. Seven of the parameters are TextViews, so a misordered call still compiles and
   * silently mixes them up.
   */
  public ViewCardPaymentBinding(@NonNull View rootView, @NonNull ConstraintLayout cardOrder,
      @NonNull TextView amountText, @NonNull TextView balanceText,
      @NonNull ImageView logoImage, @NonNull ProgressBarPaymentView progressBar,
      @NonNull TextView dateOfNextPayment, @NonNull TextView feeText,
      @NonNull TextView orderIsCancelled, @NonNull TextView titleNextPayment, @NonNull TextView titleText,
      @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.cardOrder = cardOrder;
    this.dateOfNextPayment = dateOfNextPayment;
    this.footer = footer;
    this.feeText = feeText;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.orderIsCancelled = orderIsCancelled;
    this.titleNextPayment = titleNextPayment;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so after a break the throw below can report exactly which view
      // was missing. If cardOrder is found but amountText is not, id stays at amountText's id and
      // no later lookup runs.
      id = 2131362040;
      ConstraintLayout cardOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardOrder == null) {
        break missingId;
      }

      id = 2131362226;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131362227;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131362426;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362456;
      // The result is taken as ProgressBarPaymentView, so a child with this id of any other class
      // fails with a ClassCastException at this assignment rather than through the missing-view
      // path.
      ProgressBarPaymentView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362656;
      TextView dateOfNextPayment = ViewBindings.findChildViewById(rootView, id);
      if (dateOfNextPayment == null) {
        break missingId;
      }

      id = 2131362723;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = 2131363097;
      TextView orderIsCancelled = ViewBindings.findChildViewById(rootView, id);
      if (orderIsCancelled == null) {
        break missingId;
      }

      id = 2131363104;
      TextView titleNextPayment = ViewBindings.findChildViewById(rootView, id);
      if (titleNextPayment == null) {
        break missingId;
      }

      id = 2131363134;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // footer is the last required view; control reaches the return only after it is found.
      id = 2131363157;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new ViewCardPaymentBinding(rootView, cardOrder, amountText, balanceText, logoImage,
          progressBar, dateOfNextPayment, feeText, orderIsCancelled, titleNextPayment, titleText, footer);
    }
    // Reached only by a break. getResourceName turns the last id tried into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
