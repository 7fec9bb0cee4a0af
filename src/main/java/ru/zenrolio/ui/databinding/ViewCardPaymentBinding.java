package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.layouts.ProgressBarPaymentView;

/**
 * Holds the views of the card payment item, including the custom progress bar. All fields are
 * assigned once and are non-null after a successful bind.
 */
public final class ViewCardPaymentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBarPaymentView progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order puts the logo and progress bar before the date and fee, and the footer
   * last. Callers must follow this list, not the field order.
   */
  public ViewCardPaymentBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull TextView amountText, @NonNull TextView balanceText,
      @NonNull ImageView logoImage, @NonNull ProgressBarPaymentView progressBar,
      @NonNull TextView dateText, @NonNull TextView feeText,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.container = container;
    this.dateText = dateText;
    this.footer = footer;
    this.feeText = feeText;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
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
    // The labelled block funnels every failed lookup to one exit, where id still identifies the
    // view that was not found.
    missingId: {
      id = 2131362040;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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
      // A view found under this id but not of type ProgressBarPaymentView would not be caught by
      // the null check.
      ProgressBarPaymentView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362656;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362723;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = 2131363097;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363104;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363134;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363157;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // All eleven lookups succeeded here, so every argument is non-null.
      return new ViewCardPaymentBinding(rootView, container, amountText, balanceText, logoImage,
          progressBar, dateText, feeText, statusText, subtitleText, titleText, footer);
    }
    // getResourceName maps the failing id back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
