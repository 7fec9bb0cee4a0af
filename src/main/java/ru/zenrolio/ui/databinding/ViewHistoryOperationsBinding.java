package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one history operation row: amount, date, status, title and value texts plus a
 * divider, all required.
 */
public final class ViewHistoryOperationsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ViewHistoryOperationsBinding(@NonNull View rootView, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull View divider, @NonNull TextView statusText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.divider = divider;
    this.statusText = statusText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryOperationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361958;
      TextView amountText = ViewBindings.findChildViewById(rootView, 2131361958);
      if (amountText == null) {
        break missingId;
      }

      id = 2131362241;
      TextView dateText = ViewBindings.findChildViewById(rootView, 2131362241);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362551;
      // divider is requested as a plain View, so a view of any type with this ID satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, 2131362551);
      if (divider == null) {
        break missingId;
      }

      id = 2131362656;
      TextView statusText = ViewBindings.findChildViewById(rootView, 2131362656);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363145;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131363145);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363146;
      TextView valueText = ViewBindings.findChildViewById(rootView, 2131363146);
      if (valueText == null) {
        break missingId;
      }

      // Argument order must follow the constructor parameters, which here match the field order.
      return new ViewHistoryOperationsBinding(rootView, amountText, dateText, divider, statusText,
          titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
