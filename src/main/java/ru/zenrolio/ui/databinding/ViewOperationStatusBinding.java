/*
 * Binds six children of an inflated layout, three texts, two images and a title, to final fields.
 * bind looks each one up by resource id below the root in field order and throws on the first that
 * is absent. The returned binding is then only a holder whose getRoot returns the original root.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOperationStatusBinding implements ViewBinding {
  public final View rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final ImageView icon;

  public final TextView paymentType;

  public final ImageView secondIcon;

  public final TextView title;

  public ViewOperationStatusBinding(View rootView, TextView firstText,
      TextView secondText, ImageView icon, TextView paymentType,
      ImageView secondIcon, TextView title) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
    this.paymentType = paymentType;
    this.secondIcon = secondIcon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order firstText, secondText, icon, paymentType, secondIcon, title; if
   * several children are missing, the exception reports only the earliest in that order.
   */
  public static ViewOperationStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361906;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362225;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Each result is cast to the declared type on assignment, so a child with the right id but
      // another widget class throws ClassCastException here, not the missing-view error.
      id = 2131362744;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewOperationStatusBinding(rootView, firstText, secondText, icon, paymentType,
          secondIcon, title);
    }
    // Reached only through a break, with id still pointing at the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
