/*
 * Binds a selected-card layout. bind checks four children by ID in a fixed order: container, icon,
 * subtitle, title. The first one missing ends the lookup with a NullPointerException that names
 * its resource. Only subtitle and title are kept with the root; the container and icon must exist
 * but are not stored.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCardSelectedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ViewCardSelectedBinding(@NonNull View rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSelectedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so whichever check breaks out leaves the missing view's ID
    // here for the error message.
    int id;
    missingId: {
      id = 2131362038;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131362038);
      if (container == null) {
        break missingId;
      }

      id = 2131362037;
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131362037);
      if (icon == null) {
        break missingId;
      }

      id = 2131362053;
      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362053);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362582;
      TextView title = ViewBindings.findChildViewById(rootView, 2131362582);
      if (title == null) {
        break missingId;
      }

      return new ViewCardSelectedBinding(rootView, subtitle, title);
    }
    // getResourceName gives the resource's full name instead of the bare number, so the failing
    // view can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
