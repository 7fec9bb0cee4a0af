/*
 * Binds the eight views of the PIN-code screen under a LinearLayout root: the toolbar, title, two
 * PinView rows, error text, change-PIN label, progress bar and PinPadView. bind() looks them up by
 * resource id in declaration order and stops at the first one missing with an exception naming it,
 * so every field of a returned binding is non-null.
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
 * Binding for screen_auth_pincode.xml.
 */
public final class ScreenAuthPincodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView authPincodeToolbar;

  @NonNull
  public final TextView authPincodeTitle;

  @NonNull
  public final PinView authPincodePinViewFisrt;

  @NonNull
  public final PinView authPincodePinViewSecond;

  @NonNull
  public final TextView authPincodeErrorText;

  @NonNull
  public final TextView authPincodeChangePinLabel;

  @NonNull
  public final ProgressBar authPincodeProgressBar;

  @NonNull
  public final PinPadView authPincodePinPad;

  /**
   * Private; bind() is the only route to an instance, so no field can hold null.
   */
  private ScreenAuthPincodeBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView authPincodeToolbar, @NonNull TextView authPincodeTitle, @NonNull PinView authPincodePinViewFisrt, @NonNull PinView authPincodePinViewSecond, @NonNull TextView authPincodeErrorText, @NonNull TextView authPincodeChangePinLabel, @NonNull ProgressBar authPincodeProgressBar, @NonNull PinPadView authPincodePinPad) {
    this.rootView = rootView;
    this.authPincodeToolbar = authPincodeToolbar;
    this.authPincodeTitle = authPincodeTitle;
    this.authPincodePinViewFisrt = authPincodePinViewFisrt;
    this.authPincodePinViewSecond = authPincodePinViewSecond;
    this.authPincodeErrorText = authPincodeErrorText;
    this.authPincodeChangePinLabel = authPincodeChangePinLabel;
    this.authPincodeProgressBar = authPincodeProgressBar;
    this.authPincodePinPad = authPincodePinPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAuthPincodeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds exactly the id that failed.
    int id;
    // Each null check breaks here to the shared error path instead of returning, so the return
    // below is reached only when all eight views were found.
    missingId: {
      id = R.id.auth_pincode_toolbar;
      ChastiToolbarView authPincodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authPincodeToolbar == null) {
        break missingId;
      }

      id = R.id.auth_pincode_title;
      TextView authPincodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (authPincodeTitle == null) {
        break missingId;
      }

      id = R.id.auth_pincode_pin_view_fisrt;
      // Both PinView rows are required, so a layout with only one of them fails here or at the
      // next lookup.
      PinView authPincodePinViewFisrt = ViewBindings.findChildViewById(rootView, id);
      if (authPincodePinViewFisrt == null) {
        break missingId;
      }

      id = R.id.auth_pincode_pin_view_second;
      PinView authPincodePinViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (authPincodePinViewSecond == null) {
        break missingId;
      }

      id = R.id.auth_pincode_error_text;
      TextView authPincodeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (authPincodeErrorText == null) {
        break missingId;
      }

      id = R.id.auth_pincode_change_pin_label;
      TextView authPincodeChangePinLabel = ViewBindings.findChildViewById(rootView, id);
      if (authPincodeChangePinLabel == null) {
        break missingId;
      }

      id = R.id.auth_pincode_progress_bar;
      // The progress bar is required too, though its visibility is left to whoever uses the
      // binding.
      ProgressBar authPincodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (authPincodeProgressBar == null) {
        break missingId;
      }

      id = R.id.auth_pincode_pin_pad;
      PinPadView authPincodePinPad = ViewBindings.findChildViewById(rootView, id);
      if (authPincodePinPad == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException for any other
      // root type.
      return new ScreenAuthPincodeBinding((LinearLayout) rootView, authPincodeToolbar, authPincodeTitle, authPincodePinViewFisrt, authPincodePinViewSecond, authPincodeErrorText, authPincodeChangePinLabel, authPincodeProgressBar, authPincodePinPad);
    }
    // getResourceName yields the package-qualified name of the failing id, such as one ending in
    // id/auth_pincode_pin_pad when the pad is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a layout with missing views from producing a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
