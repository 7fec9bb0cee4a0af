/*
 * Binds a payment card layout that has a price area, discount chips and a date line. bind looks up
 * nine children of the root in a fixed sequence and stops at the first absent one. Only when every
 * lookup succeeds does it construct the binding. The constructor copies the views into public
 * final fields that callers use directly, and getRoot returns the original root.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardviewPaymentOfSubscriptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout cardWithInfoOfPrice;

  @NonNull
  public final ConstraintLayout viewBlueHead;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceWithoutDiscount;

  @NonNull
  public final TextView marketingFirstText;

  @NonNull
  public final TextView chipDiscount;

  @NonNull
  public final TextView chipDiscountOfHeadView;

  @NonNull
  public final TextView dateText;

  /**
   * The parameter order differs from the field order, with viewBlueHead passed last. Callers must follow
   * the parameter list, not the declarations.
   */
  public CardviewPaymentOfSubscriptionBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardWithInfoOfPrice,
      @NonNull TextView labelText, @NonNull TextView priceText, @NonNull TextView priceWithoutDiscount,
      @NonNull TextView marketingFirstText, @NonNull TextView chipDiscount, @NonNull TextView chipDiscountOfHeadView,
      @NonNull TextView dateText, @NonNull ConstraintLayout viewBlueHead) {
    this.rootView = rootView;
    this.cardWithInfoOfPrice = cardWithInfoOfPrice;
    this.viewBlueHead = viewBlueHead;
    this.labelText = labelText;
    this.priceText = priceText;
    this.priceWithoutDiscount = priceWithoutDiscount;
    this.marketingFirstText = marketingFirstText;
    this.chipDiscount = chipDiscount;
    this.chipDiscountOfHeadView = chipDiscountOfHeadView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewPaymentOfSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id still names the missing view.
    // For example, if everything up to priceText is found but priceWithoutDiscount is not, the
    // message reports priceWithoutDiscount's resource name and the later lookups never run.
    missingId: {
      id = 2131362041;
      // findChildViewById is generic and takes its result type from the variable. A child with
      // this id that is not a ConstraintLayout therefore fails here with a ClassCastException
      // instead of reaching the missing-view path.
      ConstraintLayout cardWithInfoOfPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardWithInfoOfPrice == null) {
        break missingId;
      }

      id = 2131362166;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362167;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362579;
      TextView priceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceWithoutDiscount == null) {
        break missingId;
      }

      id = 2131362786;
      TextView marketingFirstText = ViewBindings.findChildViewById(rootView, id);
      if (marketingFirstText == null) {
        break missingId;
      }

      id = 2131362787;
      TextView chipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (chipDiscount == null) {
        break missingId;
      }

      id = 2131363090;
      TextView chipDiscountOfHeadView = ViewBindings.findChildViewById(rootView, id);
      if (chipDiscountOfHeadView == null) {
        break missingId;
      }

      id = 2131363096;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363152;
      // viewBlueHead is looked up last, which matches its last position in the constructor call
      // below.
      ConstraintLayout viewBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueHead == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list. Swapping two TextView arguments would
      // still compile but would store the wrong views in the fields.
      return new CardviewPaymentOfSubscriptionBinding(rootView, cardWithInfoOfPrice, labelText,
          priceText, priceWithoutDiscount, marketingFirstText, chipDiscount, chipDiscountOfHeadView, dateText, viewBlueHead);
    }
    // getResourceName turns the stored id into its resource name for the message. Callers see a
    // NullPointerException for any missing child, whichever one it is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
