/*
 * Holds typed references to a block's views: a LinearLayout root, a second LinearLayout, a title
 * TextView, a footer TextView and an ImageView. The caller passes every reference to the
 * constructor, and each is kept final. getRoot returns the root typed as LinearLayout rather than
 * plain View, so callers need no cast.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.zenrolio.ui.R;

public final class ViewPaymentsHowToPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView footerCardText;

  @NonNull
  public final ImageView iconPayment;

  @NonNull
  public final LinearLayout paymentsHowToPayLayout;

  @NonNull
  public final TextView titleText;

  public ViewPaymentsHowToPayBinding(@NonNull LinearLayout rootView, @NonNull TextView footerCardText, @NonNull ImageView iconPayment, @NonNull LinearLayout paymentsHowToPayLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerCardText = footerCardText;
    this.iconPayment = iconPayment;
    this.paymentsHowToPayLayout = paymentsHowToPayLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
