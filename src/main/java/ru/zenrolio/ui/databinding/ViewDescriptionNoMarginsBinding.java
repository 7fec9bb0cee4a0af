/*
 * Wraps a root view and its description TextView. bind looks the text up by ID and returns a
 * binding holding both. On a null lookup it throws a NullPointerException whose message ends with
 * the resource name of that ID.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Same shape as ViewDescriptionBinding and looks up the same descriptionText ID, so one layout tree
 * satisfies both bind methods.
 */
public final class ViewDescriptionNoMarginsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * As in ViewDescriptionBinding, the TextView comes first and the root second, opposite to the
   * field order.
   */
  public ViewDescriptionNoMarginsBinding(@NonNull TextView descriptionText,
      @NonNull View rootView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDescriptionNoMarginsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView descriptionText = ViewBindings.findChildViewById(rootView, 2131362244);
      if (descriptionText == null) {
        id = 2131362244;
        break missingId;
      }
      return new ViewDescriptionNoMarginsBinding(descriptionText, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
