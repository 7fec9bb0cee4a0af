/*
 * Holds a text and an icon from an inflated layout in final fields. bind finds the text first and
 * the icon second by resource id under the given root, then passes them to the constructor in
 * icon, description order; any absent child makes bind throw instead.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPartialPaymentInfoDescriptionBinding implements ViewBinding {
  public final View rootView;

  public final TextView description;

  public final ImageView icon;

  /**
   * Parameter order is icon then description, the reverse of the lookup order. The two types differ, so
   * swapped arguments do not compile.
   */
  public ViewPartialPaymentInfoDescriptionBinding(View rootView, ImageView icon,
      TextView description) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewPartialPaymentInfoDescriptionBinding bind(View rootView) {
    // id is reassigned before each lookup so that, after a break, it identifies the missing child.
    int id;
    missingId: {
      id = 2131362237;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewPartialPaymentInfoDescriptionBinding(rootView, icon, description);
    }
    // Example: a present description but an absent icon leaves id at R.id.icon, so the message
    // names the icon entry.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
