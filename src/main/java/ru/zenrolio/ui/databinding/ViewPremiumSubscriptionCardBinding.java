/*
 * Binds five texts and a ButtonView of an inflated layout. bind looks up eight children by
 * resource id under the root: four texts, a plain View, a LinearLayout, a fifth text and the
 * button. It throws on the first one not found. The plain view reaches the constructor but no
 * field, and the LinearLayout is never passed on.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ViewPremiumSubscriptionCardBinding implements ViewBinding {
  public final View rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final ButtonView button;

  /**
   * separator is a parameter, yet no field stores it, so the binding holds seven views: the root,
   * five texts and the button.
   */
  public ViewPremiumSubscriptionCardBinding(View rootView, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, View separator,
      TextView fifthText, ButtonView button) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is the constructor's order with the LinearLayout inserted after separator; the
   * earliest missing child in that order is the one reported.
   */
  public static ViewPremiumSubscriptionCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362018;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362024;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362243;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362389;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131362537;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Checked for presence only: bind fails if this LinearLayout is absent, but the result does
      // not keep it.
      id = 2131362555;
      LinearLayout subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = 2131363089;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131363166;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // separator is passed between fourthText and fifthText to match the constructor's parameter
      // list.
      return new ViewPremiumSubscriptionCardBinding(rootView, firstText, secondText, thirdText,
          fourthText, separator, fifthText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
