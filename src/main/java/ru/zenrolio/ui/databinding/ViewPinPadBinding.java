/*
 * Exposes a keypad-like layout: an action image, ten text views named digit0 to digit9 and one
 * more text. bind resolves all twelve children by resource id from ru.zenrolio.ui.R below the
 * root, in the order action image, digits 0 to 9, then the last text, and stops at the first one
 * that is missing. Callers then work through the final fields, and through getRoot for the whole
 * view.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewPinPadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView actionButton;

  /**
   * digit0 to digit9 are separate fields rather than an array, so code that walks the digits has
   * to name each one.
   */
  @NonNull
  public final TextView digit0;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView digit3;

  @NonNull
  public final TextView digit4;

  @NonNull
  public final TextView digit5;

  @NonNull
  public final TextView digit6;

  @NonNull
  public final TextView digit7;

  @NonNull
  public final TextView digit8;

  @NonNull
  public final TextView digit9;

  @NonNull
  public final TextView pinPadButtonForgotCode;

  /**
   * Arguments are stored as given; the order is root, action image, digit0 through digit9, then
   * the extra text, matching the lookup order in bind.
   */
  public ViewPinPadBinding(@NonNull View rootView, @NonNull ImageView actionButton, @NonNull TextView digit0, @NonNull TextView digit1, @NonNull TextView digit2, @NonNull TextView digit3, @NonNull TextView digit4, @NonNull TextView digit5, @NonNull TextView digit6, @NonNull TextView digit7, @NonNull TextView digit8, @NonNull TextView digit9, @NonNull TextView pinPadButtonForgotCode) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.digit0 = digit0;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.digit7 = digit7;
    this.digit8 = digit8;
    this.digit9 = digit9;
    this.pinPadButtonForgotCode = pinPadButtonForgotCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action image is looked up first, so when it and any digit are both missing, the
      // message names the action image.
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Digits are searched in ascending order; with digit3 and digit7 both absent, the break
      // happens at digit3 and id keeps R.id.digit3.
      id = R.id.digit0;
      TextView digit0 = ViewBindings.findChildViewById(rootView, id);
      if (digit0 == null) {
        break missingId;
      }

      id = R.id.digit1;
      TextView digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      TextView digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit3;
      TextView digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit4;
      TextView digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit5;
      TextView digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit6;
      TextView digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      id = R.id.digit7;
      TextView digit7 = ViewBindings.findChildViewById(rootView, id);
      if (digit7 == null) {
        break missingId;
      }

      id = R.id.digit8;
      TextView digit8 = ViewBindings.findChildViewById(rootView, id);
      if (digit8 == null) {
        break missingId;
      }

      id = R.id.digit9;
      TextView digit9 = ViewBindings.findChildViewById(rootView, id);
      if (digit9 == null) {
        break missingId;
      }

      // Last lookup: a pad missing only this text still runs eleven successful searches before
      // throwing.
      id = R.id.pin_pad_button_forgot_code;
      TextView pinPadButtonForgotCode = ViewBindings.findChildViewById(rootView, id);
      if (pinPadButtonForgotCode == null) {
        break missingId;
      }

      return new ViewPinPadBinding((View) rootView, actionButton, digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, pinPadButtonForgotCode);
    }
    // id holds whichever id the failing lookup used, and getResourceName turns it into the
    // package:type/entry name shown after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
