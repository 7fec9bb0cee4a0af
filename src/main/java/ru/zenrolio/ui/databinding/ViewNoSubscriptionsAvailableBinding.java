/*
 * Exposes the one text child of an inflated layout as a typed field. bind searches below the given
 * root for that child by resource id and returns a binding holding root and child, or throws if
 * the child is absent.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNoSubscriptionsAvailableBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView textView;

  public ViewNoSubscriptionsAvailableBinding(View rootView,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A missing child yields a NullPointerException whose message carries the id's resource name, so
   * bind never returns a binding with a null text view.
   */
  public static ViewNoSubscriptionsAvailableBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362244;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewNoSubscriptionsAvailableBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
