/*
 * Exposes a ButtonView and two texts of an inflated layout as final fields. bind looks them up by
 * resource id beneath the root in field order and returns a binding only when all three were
 * found.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ViewPaymentsScanQrToPayBinding implements ViewBinding {
  public final View rootView;

  public final ButtonView button;

  public final TextView firstText;

  public final TextView secondText;

  public ViewPaymentsScanQrToPayBinding(View rootView, ButtonView button,
      TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup overwrites id before searching, so a break always leaves id naming the first
   * absent child.
   */
  public static ViewPaymentsScanQrToPayBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362879;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362880;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362881;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ViewPaymentsScanQrToPayBinding(rootView, button, firstText, secondText);
    }
    // Example: a layout with the button but without the first text throws with the resource name
    // for 2131362880.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
