package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNumberedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View lineAfterItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is lineAfterItem, icon, description, title, with rootView last. bind follows this
   * order, and any new call site must too.
   */
  public ViewItemNumberedBinding(@NonNull View lineAfterItem, @NonNull ImageView icon,
      @NonNull TextView description, @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.description = description;
    this.lineAfterItem = lineAfterItem;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemNumberedBinding bind(@NonNull View rootView) {
    // Lookup order is icon, description, lineAfterItem, title. The root is cast to ConstraintLayout only
    // after all four are found, so a missing child is reported before a wrong root type.
    int id;
    missingId: {
      id = 2131361957;
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131361957);
      if (icon == null) {
        break missingId;
      }

      id = 2131362239;
      TextView description = ViewBindings.findChildViewById(rootView, 2131362239);
      if (description == null) {
        break missingId;
      }

      id = 2131362551;
      View lineAfterItem = ViewBindings.findChildViewById(rootView, 2131362551);
      if (lineAfterItem == null) {
        break missingId;
      }

      id = 2131362695;
      TextView title = ViewBindings.findChildViewById(rootView, 2131362695);
      if (title == null) {
        break missingId;
      }

      return new ViewItemNumberedBinding(lineAfterItem, icon, description, title,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
