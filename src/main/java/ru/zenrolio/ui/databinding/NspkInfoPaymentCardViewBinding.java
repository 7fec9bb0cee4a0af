/*
 * Binds a payment information card with bank and payment-system icons, divider lines, and text
 * rows for amount, recipient, shop, status, subtitle and footer. bind checks thirteen children
 * under the root in a fixed sequence. It builds the binding only if all are present; otherwise it
 * throws with the name of the first missing id. Twelve of those views end up in public final
 * fields, and one lookup serves only as a presence check.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class NspkInfoPaymentCardViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView textBankRecipient;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View lineAfterText2;

  @NonNull
  public final View lineAfterText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageBankIcon;

  @NonNull
  public final ImageView imageSbpIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleBankRecipient;

  @NonNull
  public final TextView titleShop;

  /**
   * Parameters run in the order bind finds the views (card, icons, lines, then texts), not the
   * field order. Callers outside bind must follow this list, because many parameters share a type
   * and a swap would still compile.
   */
  public NspkInfoPaymentCardViewBinding(@NonNull View rootView, @NonNull MaterialCardView card,
      @NonNull ImageView imageBankIcon, @NonNull ImageView imageSbpIcon, @NonNull View lineAfterText2,
      @NonNull View lineAfterText, @NonNull TextView amountText, @NonNull TextView textBankRecipient,
      @NonNull TextView footerText, @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull TextView titleBankRecipient, @NonNull TextView titleShop) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.textBankRecipient = textBankRecipient;
    this.card = card;
    this.lineAfterText2 = lineAfterText2;
    this.lineAfterText = lineAfterText;
    this.footerText = footerText;
    this.imageBankIcon = imageBankIcon;
    this.imageSbpIcon = imageSbpIcon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleBankRecipient = titleBankRecipient;
    this.titleShop = titleShop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NspkInfoPaymentCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362039;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362432;
      ImageView imageBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBankIcon == null) {
        break missingId;
      }

      id = 2131362436;
      ImageView imageSbpIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSbpIcon == null) {
        break missingId;
      }

      // This container must exist for bind to succeed, but it is not passed to the constructor, so
      // the binding exposes no reference to it.
      id = 2131362528;
      ConstraintLayout viewNspkInfoMerchantPaymentTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewNspkInfoMerchantPaymentTxt == null) {
        break missingId;
      }

      id = 2131362552;
      // Typed as plain View, so a view of any class with this id is accepted; only its presence
      // matters.
      View lineAfterText2 = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterText2 == null) {
        break missingId;
      }

      id = 2131362553;
      View lineAfterText = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterText == null) {
        break missingId;
      }

      id = 2131363047;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131363052;
      TextView textBankRecipient = ViewBindings.findChildViewById(rootView, id);
      if (textBankRecipient == null) {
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
      TextView titleBankRecipient = ViewBindings.findChildViewById(rootView, id);
      if (titleBankRecipient == null) {
        break missingId;
      }

      id = 2131363106;
      TextView titleShop = ViewBindings.findChildViewById(rootView, id);
      if (titleShop == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null, so every field in the new binding
      // holds a view.
      return new NspkInfoPaymentCardViewBinding(rootView, card, imageBankIcon, imageSbpIcon, lineAfterText2,
          lineAfterText, amountText, textBankRecipient, footerText, statusText, subtitleText,
          titleBankRecipient, titleShop);
    }
    // Only a break gets here. id still holds the last id assigned, for instance the subtitle id
    // when subtitleText alone is absent, and that id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
