/*
 * Binds the title and value text views of view_result_additional_row inside a container the caller
 * owns. inflate requires a parent, adds the layout's views into it and then binds that same
 * parent. The binding's root is therefore the caller's container.
 */
package ru.zenrolio.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout view_result_additional_row, in the generated form. */
public final class ViewResultAdditionalRowBinding implements ViewBinding {
  public final android.view.View rootView;

  public final android.widget.TextView title;
  public final android.widget.TextView value;

  private ViewResultAdditionalRowBinding(android.view.View rootView, android.widget.TextView title, android.widget.TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  public static ViewResultAdditionalRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked up front because the layout is inflated straight into parent; a null parent fails
    // here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_result_additional_row, parent);
    return bind(parent);
  }

  /**
   * Works on any root under which both title and value exist. title is looked up first, so it is
   * the one reported when both are missing.
   */
  public static ViewResultAdditionalRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.value;
      android.widget.TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      return new ViewResultAdditionalRowBinding(rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
