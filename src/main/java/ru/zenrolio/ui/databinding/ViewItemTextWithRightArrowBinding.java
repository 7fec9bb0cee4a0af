/*
 * bind checks an ImageView first, then the four exposed children in a fixed order. The first null
 * result ends the chain with a NullPointerException naming that view's resource. Otherwise all
 * four are passed with the root to the constructor, in the same order as its parameters.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Row with title, subtitle and value texts plus a lineAfterItem. The image is required by bind but is
 * not exposed.
 */
public final class ViewItemTextWithRightArrowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View lineAfterItem;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public ViewItemTextWithRightArrowBinding(@NonNull View rootView, @NonNull View lineAfterItem,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.lineAfterItem = lineAfterItem;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTextWithRightArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This check runs first, so a layout lacking the image fails here before any text lookup
      // runs.
      id = 2131362425;
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131362425);
      if (icon == null) {
        break missingId;
      }

      id = 2131362551;
      // The same lineAfterItem ID is looked up by the history, address and numbered row bindings,
      // so one entry serves all of them.
      View lineAfterItem = ViewBindings.findChildViewById(rootView, 2131362551);
      if (lineAfterItem == null) {
        break missingId;
      }

      id = 2131363051;
      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131363051);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363069;
      TextView title = ViewBindings.findChildViewById(rootView, 2131363069);
      if (title == null) {
        break missingId;
      }

      id = 2131363070;
      TextView value = ViewBindings.findChildViewById(rootView, 2131363070);
      if (value == null) {
        break missingId;
      }

      return new ViewItemTextWithRightArrowBinding(rootView, lineAfterItem, subtitle, title, value);
    }
    // This line is reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
