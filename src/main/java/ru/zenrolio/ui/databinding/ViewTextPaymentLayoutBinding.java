/*
 * Binds a layout with a ConstraintLayout root, an ImageView and eight TextViews. bind searches
 * eleven children in a fixed order, including a LinearLayout and a plain View that must also
 * exist, and stops at the first one missing with a NullPointerException naming its resource. Only
 * after every lookup passes does it cast the root and build the binding from the icon and the
 * eight text views.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTextPaymentLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView numberOfStage;

  public final TextView valueForPaymentInt;

  public final TextView valueForPaymentFraction;

  public final TextView dataOfCard;

  public final TextView secondText;

  public final TextView textMonth;

  public final TextView successPayment7;

  public final TextView textDescriptionAboutPayment;

  /**
   * Eight of the nine view arguments are TextView, so the compiler cannot catch a swapped pair.
   * bind passes textDescriptionAboutPayment last, although it looks it up second.
   */
  public ViewTextPaymentLayoutBinding(ConstraintLayout rootView, ImageView icon,
      TextView numberOfStage, TextView valueForPaymentInt,
      TextView valueForPaymentFraction, TextView dataOfCard,
      TextView secondText, TextView textMonth,
      TextView successPayment7, TextView textDescriptionAboutPayment) {
    this.rootView = rootView;
    this.icon = icon;
    this.numberOfStage = numberOfStage;
    this.valueForPaymentInt = valueForPaymentInt;
    this.valueForPaymentFraction = valueForPaymentFraction;
    this.dataOfCard = dataOfCard;
    this.secondText = secondText;
    this.textMonth = textMonth;
    this.successPayment7 = successPayment7;
    this.textDescriptionAboutPayment = textDescriptionAboutPayment;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewTextPaymentLayoutBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    // Each lookup either yields its view or stores the failing id and breaks out, so one id is
    // reported per failure. If the icon and the description text exist but numberOfStage does not,
    // the message names numberOfStage's resource and the eight later lookups never run.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131361957);
      if (icon == null) {
        id = 2131361957;
        break missingId;
      }

      TextView textDescriptionAboutPayment = ViewBindings.findChildViewById(rootView, 2131362223);
      if (textDescriptionAboutPayment == null) {
        id = 2131362223;
        break missingId;
      }

      TextView numberOfStage = ViewBindings.findChildViewById(rootView, 2131362224);
      if (numberOfStage == null) {
        id = 2131362224;
        break missingId;
      }

      TextView valueForPaymentInt = ViewBindings.findChildViewById(rootView, 2131362449);
      if (valueForPaymentInt == null) {
        id = 2131362449;
        break missingId;
      }

      // This LinearLayout and the View below it are checked like the other children, so a layout
      // lacking either of them makes bind throw.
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

      TextView valueForPaymentFraction = ViewBindings.findChildViewById(rootView, 2131362695);
      if (valueForPaymentFraction == null) {
        id = 2131362695;
        break missingId;
      }

      TextView dataOfCard = ViewBindings.findChildViewById(rootView, 2131363050);
      if (dataOfCard == null) {
        id = 2131363050;
        break missingId;
      }

      TextView secondText = ViewBindings.findChildViewById(rootView, 2131363058);
      if (secondText == null) {
        id = 2131363058;
        break missingId;
      }

      TextView textMonth = ViewBindings.findChildViewById(rootView, 2131363145);
      if (textMonth == null) {
        id = 2131363145;
        break missingId;
      }

      TextView successPayment7 = ViewBindings.findChildViewById(rootView, 2131363146);
      if (successPayment7 == null) {
        id = 2131363146;
        break missingId;
      }

      // The ConstraintLayout cast comes after all eleven lookups, so a root of another type
      // surfaces as a ClassCastException, not as a missing-view message.
      return new ViewTextPaymentLayoutBinding((ConstraintLayout) rootView, icon, numberOfStage,
          valueForPaymentInt, valueForPaymentFraction, dataOfCard, secondText, textMonth,
          successPayment7, textDescriptionAboutPayment);
    }
    // getResourceName maps the stored id back to its package:type/entry name. An id unknown to
    // these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
