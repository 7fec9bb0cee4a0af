/*
 * Binds an image and a text from an inflated layout; bind finds the image, then the text, by
 * resource id under the root and throws a NullPointerException naming whichever is missing first.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPendingScoringBinding implements ViewBinding {
  public final View rootView;

  public final ImageView icon;

  public final TextView text;

  public ViewPendingScoringBinding(View rootView, ImageView icon,
      TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Success requires only that a view with each id exists below the root; their visibility and
   * content are not checked.
   */
  public static ViewPendingScoringBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362412;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362753;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewPendingScoringBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
