/*
 * Binds the view_banner_activate_partial_payment layout, a LinearLayout with a button, a text and
 * a title. inflate produces the root and calls bind. bind resolves the children in the order
 * button, text, title, returns the holder when all exist and otherwise throws for the first absent
 * id.
 */
package ru.zenrolio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;
import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ViewBannerActivatePartialPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Keeps the references exactly as passed; no lookup or check takes place.
   */
  public ViewBannerActivatePartialPaymentBinding(@NonNull LinearLayout rootView, @NonNull ButtonView button, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerActivatePartialPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerActivatePartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_banner_activate_partial_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerActivatePartialPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the root is not a LinearLayout.
      return new ViewBannerActivatePartialPaymentBinding((LinearLayout) rootView, button, text, title);
    }
    // getResourceName converts the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
