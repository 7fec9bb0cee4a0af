package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root must be a ConstraintLayout. Of the eleven children looked up, only icon and the seven
 * successPayment text views are kept.
 */
public final class ViewTextPaymentLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView successPayment1;

  public final TextView successPayment2;

  public final TextView successPayment3;

  public final TextView successPayment4;

  public final TextView successPayment5;

  public final TextView successPayment6;

  public final TextView successPayment7;

  public ViewTextPaymentLayoutBinding(ConstraintLayout rootView, ImageView icon,
      TextView successPayment1, TextView successPayment2,
      TextView successPayment3, TextView successPayment4,
      TextView successPayment5, TextView successPayment6,
      TextView successPayment7) {
    this.rootView = rootView;
    this.icon = icon;
    this.successPayment1 = successPayment1;
    this.successPayment2 = successPayment2;
    this.successPayment3 = successPayment3;
    this.successPayment4 = successPayment4;
    this.successPayment5 = successPayment5;
    this.successPayment6 = successPayment6;
    this.successPayment7 = successPayment7;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Eleven lookups run in order and all must succeed. The first absent view ends the search and
   * names the exception, so a layout missing several reports only one per attempt.
   */
  public static ViewTextPaymentLayoutBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131361957);
      if (icon == null) {
        id = 2131361957;
        break missingId;
      }

      // This view, the LinearLayout and the separator below must all be present for bind to
      // succeed, though no field holds them.
      TextView successDescription = ViewBindings.findChildViewById(rootView, 2131362223);
      if (successDescription == null) {
        id = 2131362223;
        break missingId;
      }

      TextView successPayment1 = ViewBindings.findChildViewById(rootView, 2131362224);
      if (successPayment1 == null) {
        id = 2131362224;
        break missingId;
      }

      TextView successPayment2 = ViewBindings.findChildViewById(rootView, 2131362449);
      if (successPayment2 == null) {
        id = 2131362449;
        break missingId;
      }

      LinearLayout successPayment = ViewBindings.findChildViewById(rootView, 2131362527);
      if (successPayment == null) {
        id = 2131362527;
        break missingId;
      }

      View successPaymentSeparator = ViewBindings.findChildViewById(rootView, 2131362551);
      if (successPaymentSeparator == null) {
        id = 2131362551;
        break missingId;
      }

      TextView successPayment3 = ViewBindings.findChildViewById(rootView, 2131362695);
      if (successPayment3 == null) {
        id = 2131362695;
        break missingId;
      }

      TextView successPayment4 = ViewBindings.findChildViewById(rootView, 2131363050);
      if (successPayment4 == null) {
        id = 2131363050;
        break missingId;
      }

      TextView successPayment5 = ViewBindings.findChildViewById(rootView, 2131363058);
      if (successPayment5 == null) {
        id = 2131363058;
        break missingId;
      }

      TextView successPayment6 = ViewBindings.findChildViewById(rootView, 2131363145);
      if (successPayment6 == null) {
        id = 2131363145;
        break missingId;
      }

      TextView successPayment7 = ViewBindings.findChildViewById(rootView, 2131363146);
      if (successPayment7 == null) {
        id = 2131363146;
        break missingId;
      }

      // The seven successPayment arguments are all TextView and are assigned purely by position.
      // Reordering them compiles, yet puts each text in the wrong view.
      return new ViewTextPaymentLayoutBinding((ConstraintLayout) rootView, icon, successPayment1,
          successPayment2, successPayment3, successPayment4, successPayment5, successPayment6,
          successPayment7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
