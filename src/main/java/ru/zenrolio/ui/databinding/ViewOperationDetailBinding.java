/*
 * Holds a description and a title found under the root given to bind. bind looks them up in that
 * order and returns the holder only when both exist; otherwise it throws with the missing id.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewOperationDetailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Keeps the references as passed, without checks.
   */
  public ViewOperationDetailBinding(@NonNull View rootView, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationDetailBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the description id is reported, because it is looked up first.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The (View) cast accepts any root type.
      return new ViewOperationDetailBinding((View) rootView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
