/*
 * Binds a ButtonView and two text views from an inflated layout. bind looks up four children by
 * resource id beneath the root, in the order button, first text, an image, second text, and needs
 * all four, yet the constructor keeps only the button and the texts. A missing child makes bind
 * throw a NullPointerException with that child's resource name.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ViewPaymentsLinkCardBinding implements ViewBinding {
  public final View rootView;

  public final ButtonView button;

  public final TextView firstText;

  public final TextView secondText;

  public ViewPaymentsLinkCardBinding(View rootView, ButtonView button,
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
   * The lookups and the constructor share one order, except that the image sits between the texts
   * in the lookups and has no constructor parameter.
   */
  public static ViewPaymentsLinkCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362556;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362557;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // bind succeeds only if this image child exists, even though the binding drops it.
      id = 2131362558;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362559;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ViewPaymentsLinkCardBinding(rootView, button, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
