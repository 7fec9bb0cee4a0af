/*
 * Holds a ButtonView and a text from an inflated layout. bind requires three children by resource
 * id under the root, in the order button, image, text, and passes only the button and text on to
 * the constructor; the first child not found is reported through a NullPointerException.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ViewPaymentsNoLimitGrantedBinding implements ViewBinding {
  public final View rootView;

  public final ButtonView button;

  public final TextView text;

  public ViewPaymentsNoLimitGrantedBinding(View rootView, ButtonView button,
      TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Example: if the image is absent, the break leaves id at 2131362454 and the text is never
   * searched for.
   */
  public static ViewPaymentsNoLimitGrantedBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362372;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362454;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362457;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewPaymentsNoLimitGrantedBinding(rootView, button, text);
    }
    // getResourceName renders the failing id as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
