/*
 * Finds a background ImageView and an icon ImageView below a given root and keeps both, with the
 * root, as final fields. bind is the only factory here. It either returns a complete binding or
 * throws, naming the missing id.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewResultCircleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icon;

  public ViewResultCircleBinding(@NonNull View rootView, @NonNull ImageView background, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResultCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background is looked up first, so when both views are absent the error names background. A
      // root that is not a ViewGroup fails at this same step.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewResultCircleBinding((View) rootView, background, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
