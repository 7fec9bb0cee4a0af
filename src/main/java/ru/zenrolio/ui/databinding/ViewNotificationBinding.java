/*
 * Gives typed, final access to four children of an inflated layout: two text views, an icon image
 * and a title text. bind resolves them one by one by resource id beneath the given root and builds
 * the binding only once every lookup has succeeded. getRoot hands back the same root that was
 * passed to bind.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNotificationBinding implements ViewBinding {
  public final View rootView;

  public final TextView description;

  public final TextView button;

  public final ImageView icon;

  public final TextView title;

  public ViewNotificationBinding(View rootView, TextView description,
      TextView button, ImageView icon, TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.button = button;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewNotificationBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so after a break it still names the child
    // that was not found, which the message at the end depends on.
    int id;
    missingId: {
      id = 2131362005;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Example: when description is found but this lookup returns null, the break leaves id at
      // 2131362237 and the exception names that entry, not title or icon.
      id = 2131362237;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewNotificationBinding(rootView, description, button, icon, title);
    }
    // getResourceName converts the int id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
