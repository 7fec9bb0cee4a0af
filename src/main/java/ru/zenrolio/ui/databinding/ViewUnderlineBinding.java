/*
 * Binds the view found under underline and the TextView found under underline_error, both below a
 * given root, and keeps them final with that root. Lookups stop at the first missing id, and the
 * exception message carries that id's resource name.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewUnderlineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View underline;

  @NonNull
  public final TextView underlineError;

  public ViewUnderlineBinding(@NonNull View rootView, @NonNull View underline, @NonNull TextView underlineError) {
    this.rootView = rootView;
    this.underline = underline;
    this.underlineError = underlineError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnderlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.underline;
      // underline is typed as plain View, so any view class carrying that id is accepted.
      // underline_error must be a TextView, or its assignment throws ClassCastException.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underline_error;
      TextView underlineError = ViewBindings.findChildViewById(rootView, id);
      if (underlineError == null) {
        break missingId;
      }

      return new ViewUnderlineBinding((View) rootView, underline, underlineError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
