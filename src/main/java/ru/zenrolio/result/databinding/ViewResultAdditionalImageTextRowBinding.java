/*
 * Binds the icon and text views of view_result_additional_image_text_row directly under a parent
 * the caller supplies. inflate adds the layout's views into that parent and then binds the parent
 * itself, so the binding's root is the container rather than a new view. bind throws if either
 * view is missing beneath the given root.
 */
package ru.zenrolio.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout view_result_additional_image_text_row, in the generated form. */
public final class ViewResultAdditionalImageTextRowBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller supplied or passed to bind,
   * not a view taken from this layout.
   */
  public final android.view.View rootView;

  public final android.widget.ImageView icon;
  public final android.widget.TextView text;

  private ViewResultAdditionalImageTextRowBinding(android.view.View rootView, android.widget.ImageView icon, android.widget.TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  public static ViewResultAdditionalImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent, which is why bind
    // receives parent rather than the returned view.
    inflater.inflate(R.layout.view_result_additional_image_text_row, parent);
    return bind(parent);
  }

  public static ViewResultAdditionalImageTextRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.text;
      android.widget.TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      return new ViewResultAdditionalImageTextRowBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
