/*
 * Holds typed references to the views of the biometry confirmation layout, so callers do not have
 * to look them up again. inflate builds the view tree and passes it to bind. bind finds each
 * required child by id and throws at once if one is absent. bind can also be called directly on a
 * tree inflated elsewhere. Every field is set once in the private constructor and never changes.
 */
package ru.zenrolio.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import ru.zenrolio.ui.views.buttons.ButtonView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.auth.R;

/**
 * Binding for screen_biometry_confirmation.xml.
 */
public final class ScreenBiometryConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ButtonView confirmButton;

  @NonNull
  public final TextView cancelButton;

  private ScreenBiometryConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ButtonView confirmButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBiometryConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without attaching the view. The addView below attaches it when asked, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_biometry_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBiometryConfirmationBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first missing view. For
    // example, a layout without confirm_button throws "Missing required view with ID:
    // <package>:id/confirm_button".
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ButtonView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ScreenBiometryConfirmationBinding((LinearLayout) rootView, titleText, descriptionText, confirmButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
