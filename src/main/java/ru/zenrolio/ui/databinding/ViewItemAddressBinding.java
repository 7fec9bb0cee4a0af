/*
 * Binds an address row with a title, a lineAfterItem and a value under a ConstraintLayout root.
 * bind looks the three up in constructor order and casts the root last. When a lookup returns
 * null, it throws a NullPointerException with the missing view's resource name.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineAfterItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * The constructor takes title before lineAfterItem and value, which differs from the field order.
   * Match arguments by parameter position.
   */
  public ViewItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull View lineAfterItem, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.lineAfterItem = lineAfterItem;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ID is looked up as the description in ViewItemNumberedBinding, so both layouts
      // use that entry.
      id = 2131362239;
      TextView title = ViewBindings.findChildViewById(rootView, 2131362239);
      if (title == null) {
        break missingId;
      }

      id = 2131362551;
      // This is typed as a plain View, so any view class with this ID is accepted; only its
      // absence fails.
      View lineAfterItem = ViewBindings.findChildViewById(rootView, 2131362551);
      if (lineAfterItem == null) {
        break missingId;
      }

      id = 2131363021;
      TextView value = ViewBindings.findChildViewById(rootView, 2131363021);
      if (value == null) {
        break missingId;
      }

      return new ViewItemAddressBinding((ConstraintLayout) rootView, title, lineAfterItem, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
