/*
 * Binds a history row by looking up six children in a fixed order, from amountText through
 * valueText, and passing them with the root to the constructor. The first lookup that returns null
 * stops the chain. Its ID, still held in id, is turned into a resource name for the
 * NullPointerException message. Every child except lineAfterItem must also be a TextView.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one history operation row: amount, date, status, title and value texts plus a
 * lineAfterItem, all required.
 */
public final class ViewHistoryOperationsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView valueForPaymentFraction;

  @NonNull
  public final View lineAfterItem;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters follow the lookup order in bind, and bind passes them by position. Reordering
   * either side can swap two TextViews without any compile error.
   */
  public ViewHistoryOperationsBinding(@NonNull View rootView, @NonNull TextView amountText,
      @NonNull TextView valueForPaymentFraction, @NonNull View lineAfterItem, @NonNull TextView statusText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.valueForPaymentFraction = valueForPaymentFraction;
    this.lineAfterItem = lineAfterItem;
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
    // id tracks the lookup in progress. For example, if statusText is absent, id still holds its
    // ID when the block is left, and that ID's name goes into the message.
    int id;
    missingId: {
      id = 2131361958;
      TextView amountText = ViewBindings.findChildViewById(rootView, 2131361958);
      if (amountText == null) {
        break missingId;
      }

      id = 2131362241;
      TextView valueForPaymentFraction = ViewBindings.findChildViewById(rootView, 2131362241);
      if (valueForPaymentFraction == null) {
        break missingId;
      }

      id = 2131362551;
      // lineAfterItem is requested as a plain View, so a view of any type with this ID satisfies the
      // lookup.
      View lineAfterItem = ViewBindings.findChildViewById(rootView, 2131362551);
      if (lineAfterItem == null) {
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

      return new ViewHistoryOperationsBinding(rootView, amountText, valueForPaymentFraction, lineAfterItem, statusText,
          titleText, valueText);
    }
    // getResourceName resolves the ID to its full package:type/entry name, so the message shows
    // the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
