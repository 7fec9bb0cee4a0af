/*
 * Gives typed access to the button, description and title of the dialog_blocking layout. Callers
 * either call inflate, which inflates the layout and runs bind on its root, or call bind with a
 * view inflated elsewhere. Either way a holder exists only if every child was found, and getRoot
 * returns the LinearLayout root.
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

public final class DialogBlockingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView dialogBlockingButton;

  @NonNull
  public final TextView dialogBlockingDescription;

  @NonNull
  public final TextView dialogBlockingTitle;

  public DialogBlockingBinding(@NonNull LinearLayout rootView, @NonNull ButtonView dialogBlockingButton, @NonNull TextView dialogBlockingDescription, @NonNull TextView dialogBlockingTitle) {
    this.rootView = rootView;
    this.dialogBlockingButton = dialogBlockingButton;
    this.dialogBlockingDescription = dialogBlockingDescription;
    this.dialogBlockingTitle = dialogBlockingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container, so the root stays detached and lacks container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_blocking, parent, false);
    // Attaching happens after inflating rather than inside inflate; with attachToParent true, a
    // null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockingBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and lands on the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.dialog_blocking_button;
      ButtonView dialogBlockingButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBlockingButton == null) {
        break missingId;
      }

      id = R.id.dialog_blocking_description;
      TextView dialogBlockingDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogBlockingDescription == null) {
        break missingId;
      }

      id = R.id.dialog_blocking_title;
      TextView dialogBlockingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBlockingTitle == null) {
        break missingId;
      }

      return new DialogBlockingBinding((LinearLayout) rootView, dialogBlockingButton, dialogBlockingDescription, dialogBlockingTitle);
    }
    // The resource name makes the message readable, for example one ending in
    // id/dialog_blocking_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
