package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the subscription payment card. All ten references are assigned once and are
 * non-null once bind succeeds.
 */
public final class CardviewPaymentOfSubscriptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  /**
   * The parameter order differs from the field order, with footer passed last. Callers must follow
   * the parameter list, not the declarations.
   */
  public CardviewPaymentOfSubscriptionBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container,
      @NonNull TextView labelText, @NonNull TextView priceText, @NonNull TextView periodText,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView statusText,
      @NonNull TextView dateText, @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.labelText = labelText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.statusText = statusText;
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
    // id is reassigned before each lookup. On an early exit it names exactly the view that failed.
    missingId: {
      id = 2131362041;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = 2131362786;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362787;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131363090;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363096;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363152;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned a view.
      return new CardviewPaymentOfSubscriptionBinding(rootView, container, labelText,
          priceText, periodText, primaryText, secondaryText, statusText, dateText, footer);
    }
    // getResourceName turns the failing id back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
