/*
 * Wraps the dialog_error layout: an accept button plus description and title texts under a
 * LinearLayout root. inflate hands its root to bind, so both entry points share one check. Every
 * holder returned has all three children, and a layout lacking one makes bind throw with that
 * child's resource name.
 */
package ru.zenrolio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;
import ru.zenrolio.ui.views.buttons.ButtonView;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView dialogErrorButtonAccept;

  @NonNull
  public final TextView dialogErrorDescription;

  @NonNull
  public final TextView dialogErrorTitle;

  /**
   * Public, so a holder can be built from views obtained some other way; unlike bind, it verifies
   * nothing.
   */
  public DialogErrorBinding(@NonNull LinearLayout rootView, @NonNull ButtonView dialogErrorButtonAccept, @NonNull TextView dialogErrorDescription, @NonNull TextView dialogErrorTitle) {
    this.rootView = rootView;
    this.dialogErrorButtonAccept = dialogErrorButtonAccept;
    this.dialogErrorDescription = dialogErrorDescription;
    this.dialogErrorTitle = dialogErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params for that parent; attaching
    // happens next and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup so that, after a break, it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.dialog_error_button_accept;
      ButtonView dialogErrorButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorButtonAccept == null) {
        break missingId;
      }

      id = R.id.dialog_error_description;
      TextView dialogErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorDescription == null) {
        break missingId;
      }

      id = R.id.dialog_error_title;
      TextView dialogErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the LinearLayout cast fails for any other root
      // type.
      return new DialogErrorBinding((LinearLayout) rootView, dialogErrorButtonAccept, dialogErrorDescription, dialogErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
