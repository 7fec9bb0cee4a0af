/*
 * Gives typed access to the texts and two LinearLayout containers found under the root passed to
 * bind: the first and next payment amounts, commission, first payment day, description, hint, and
 * the chip and indicator containers. bind looks up the eight ids in field order and returns a
 * holder only when each exists; otherwise it throws, naming the first one missing. The holder
 * exposes the views and getRoot, nothing more.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewPaymentScheduleCardPartsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amountFirstPayment;

  @NonNull
  public final TextView amountNextPayments;

  @NonNull
  public final LinearLayout chipContainer;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView dayFirstPayment;

  @NonNull
  public final TextView descriptionPartsPayment;

  @NonNull
  public final TextView partsHint;

  @NonNull
  public final LinearLayout partsIndicators;

  /**
   * Stores the root and the eight children in parameter order, with no checks.
   */
  public ViewPaymentScheduleCardPartsBinding(@NonNull View rootView, @NonNull TextView amountFirstPayment, @NonNull TextView amountNextPayments, @NonNull LinearLayout chipContainer, @NonNull TextView commission, @NonNull TextView dayFirstPayment, @NonNull TextView descriptionPartsPayment, @NonNull TextView partsHint, @NonNull LinearLayout partsIndicators) {
    this.rootView = rootView;
    this.amountFirstPayment = amountFirstPayment;
    this.amountNextPayments = amountNextPayments;
    this.chipContainer = chipContainer;
    this.commission = commission;
    this.dayFirstPayment = dayFirstPayment;
    this.descriptionPartsPayment = descriptionPartsPayment;
    this.partsHint = partsHint;
    this.partsIndicators = partsIndicators;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentScheduleCardPartsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each missing view breaks out with id left on it, skipping the constructor.
    missingId: {
      id = R.id.amount_first_payment;
      TextView amountFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (amountFirstPayment == null) {
        break missingId;
      }

      id = R.id.amount_next_payments;
      TextView amountNextPayments = ViewBindings.findChildViewById(rootView, id);
      if (amountNextPayments == null) {
        break missingId;
      }

      id = R.id.chip_container;
      // The found view is cast to LinearLayout on assignment, so a view of another class here
      // throws ClassCastException; the same holds for parts_indicators below.
      LinearLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.day_first_payment;
      TextView dayFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (dayFirstPayment == null) {
        break missingId;
      }

      id = R.id.description_parts_payment;
      TextView descriptionPartsPayment = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPartsPayment == null) {
        break missingId;
      }

      id = R.id.parts_hint;
      TextView partsHint = ViewBindings.findChildViewById(rootView, id);
      if (partsHint == null) {
        break missingId;
      }

      id = R.id.parts_indicators;
      LinearLayout partsIndicators = ViewBindings.findChildViewById(rootView, id);
      if (partsIndicators == null) {
        break missingId;
      }

      // Constructed only after all eight lookups succeed; the (View) cast accepts any root.
      return new ViewPaymentScheduleCardPartsBinding((View) rootView, amountFirstPayment, amountNextPayments, chipContainer, commission, dayFirstPayment, descriptionPartsPayment, partsHint, partsIndicators);
    }
    // With several views absent, the message names the earliest in lookup order, which starts with
    // amount_first_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
