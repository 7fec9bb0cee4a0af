/*
 * Wraps the LinearLayout root of screen_camera_is_turned_off_notification and its four required
 * children: a clear image, title and description texts, and a framework Button. The inflate
 * overloads create the tree and delegate to bind. bind resolves each child by ID and either
 * returns the complete holder or throws a NullPointerException naming the first ID it could not
 * find.
 */
package ru.zenrolio.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_camera_is_turned_off_notification, in the generated form. */
public final class ScreenCameraIsTurnedOffNotificationBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final android.widget.ImageView clearButton;
  public final android.widget.TextView title;
  public final android.widget.TextView description;
  /**
   * A framework android.widget.Button rather than the ButtonView used for buttons in the other
   * bindings, so callers work with the standard Button API here.
   */
  public final android.widget.Button actionButton;

  private ScreenCameraIsTurnedOffNotificationBinding(android.widget.LinearLayout rootView, android.widget.ImageView clearButton, android.widget.TextView title, android.widget.TextView description, android.widget.Button actionButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.title = title;
    this.description = description;
    this.actionButton = actionButton;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenCameraIsTurnedOffNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenCameraIsTurnedOffNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // addView then attaches it only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.screen_camera_is_turned_off_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenCameraIsTurnedOffNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clear_button;
      android.widget.ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.action_button;
      android.widget.Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new ScreenCameraIsTurnedOffNotificationBinding((android.widget.LinearLayout) rootView, clearButton, title, description, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
