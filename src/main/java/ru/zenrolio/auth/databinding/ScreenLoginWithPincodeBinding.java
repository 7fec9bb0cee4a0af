/*
 * Gives typed access to the views of the PIN login layout. There is no inflate method here, so
 * callers inflate the layout themselves and pass its root to bind. bind resolves every required
 * child by id and throws if one is absent. The result only holds view references, which are fixed
 * at construction.
 */
package ru.zenrolio.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import ru.cylevik.widget.pinview.PinView;
import ru.zenrolio.ui.views.ChastiToolbarView;
import ru.zenrolio.ui.views.inputs.PinPadView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.auth.R;

/**
 * Binding for screen_login_with_pincode.xml.
 */
public final class ScreenLoginWithPincodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PinView authByPincodePinView;

  @NonNull
  public final TextView authByPincodeErrorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PinPadView pinPad;

  private ScreenLoginWithPincodeBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull TextView titleText, @NonNull PinView authByPincodePinView, @NonNull TextView authByPincodeErrorText, @NonNull ProgressBar progressBar, @NonNull PinPadView pinPad) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.authByPincodePinView = authByPincodePinView;
    this.authByPincodeErrorText = authByPincodeErrorText;
    this.progressBar = progressBar;
    this.pinPad = pinPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoginWithPincodeBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, toolbar first and pin pad last, and stop at the first miss. id
    // keeps that miss, so a root without auth_by_pincode_error_text reports that id even if later
    // views are missing too.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches among rootView's descendants, so the views may sit at any depth
      // under the root, but the root itself is never matched.
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.auth_by_pincode_pin_view;
      PinView authByPincodePinView = ViewBindings.findChildViewById(rootView, id);
      if (authByPincodePinView == null) {
        break missingId;
      }

      id = R.id.auth_by_pincode_error_text;
      TextView authByPincodeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (authByPincodeErrorText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pin_pad;
      PinPadView pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      // This cast throws ClassCastException, after all lookups have succeeded, if the root passed
      // in is not a LinearLayout.
      return new ScreenLoginWithPincodeBinding((LinearLayout) rootView, toolbar, titleText, authByPincodePinView, authByPincodeErrorText, progressBar, pinPad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
