/*
 * Binds a layout holding one description TextView. bind finds it by ID under the given root and
 * passes it, then the root, to the constructor. If the lookup returns null, it throws a
 * NullPointerException with the resource name.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDescriptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Takes descriptionText before rootView, the reverse of the field order. Call sites must keep this
   * order.
   */
  public ViewDescriptionBinding(@NonNull TextView descriptionText, @NonNull View rootView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this ID that is not a TextView fails the implicit cast with
      // ClassCastException, not with the missing-view error.
      TextView descriptionText = ViewBindings.findChildViewById(rootView, 2131362244);
      if (descriptionText == null) {
        id = 2131362244;
        break missingId;
      }
      return new ViewDescriptionBinding(descriptionText, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
