package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the payment info card. Every field is assigned once in the constructor and is
 * non-null after a successful bind.
 */
public final class NspkInfoPaymentCardViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes the card and images before the dividers and texts, an order different
   * from the field declarations. Callers must match this parameter list.
   */
  public NspkInfoPaymentCardViewBinding(@NonNull View rootView, @NonNull MaterialCardView card,
      @NonNull ImageView iconImage, @NonNull ImageView logoImage, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull TextView amountText, @NonNull TextView bodyText,
      @NonNull TextView footerText, @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull TextView dateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.bodyText = bodyText;
    this.card = card;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NspkInfoPaymentCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure exit. id is left holding the id of
    // the view that was not found.
    missingId: {
      id = 2131362039;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362432;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362436;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362528;
      ConstraintLayout viewNspkInfoMerchantPaymentTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewNspkInfoMerchantPaymentTxt == null) {
        break missingId;
      }

      id = 2131362552;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131362553;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131363047;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131363052;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131363067;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363087;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363092;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363103;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363106;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so none of the arguments is null.
      return new NspkInfoPaymentCardViewBinding(rootView, card, iconImage, logoImage, dividerBottom,
          dividerTop, amountText, bodyText, footerText, statusText, subtitleText,
          dateText, titleText);
    }
    // The exception names the missing view's resource so a layout mismatch can be traced to one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
