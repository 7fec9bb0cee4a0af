/*
 * Holds typed references to the views of the OTP screen layout, found once by bind() under a root
 * LinearLayout. bind() looks up each required child by its resource id in a fixed order, and the
 * first lookup that returns null aborts the whole binding with an exception naming that id. A
 * binding object therefore exists only when every view was found, and callers read the public
 * final fields and getRoot() without null checks.
 */
package ru.zenrolio.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import ru.zenrolio.ui.views.ChastiToolbarView;
import ru.zenrolio.ui.views.buttons.ButtonView;
import ru.zenrolio.ui.views.inputs.InputView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.auth.R;

/**
 * Binding for screen_auth_otp.xml.
 */
public final class ScreenAuthOtpBinding implements ViewBinding {
  /**
   * The view passed to bind(), kept as a LinearLayout, which getRoot() hands out for attaching to
   * a window or fragment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final TextView authOtpTitle;

  @NonNull
  public final TextView authOtpDescription;

  @NonNull
  public final TextView authOtpPhone;

  @NonNull
  public final TextView authOtpChangeNumber;

  @NonNull
  public final InputView authOtpCode;

  @NonNull
  public final TextView authOtpDescriptionHint;

  @NonNull
  public final TextView authOtpTimerHint;

  @NonNull
  public final TextView authOtpRepeat;

  @NonNull
  public final TextView authOtpNewCodeWasSent;

  @NonNull
  public final ButtonView authOtpButton;

  /**
   * Private, so instances come only from bind(), which has already checked every argument against
   * null.
   */
  private ScreenAuthOtpBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull TextView authOtpTitle, @NonNull TextView authOtpDescription, @NonNull TextView authOtpPhone, @NonNull TextView authOtpChangeNumber, @NonNull InputView authOtpCode, @NonNull TextView authOtpDescriptionHint, @NonNull TextView authOtpTimerHint, @NonNull TextView authOtpRepeat, @NonNull TextView authOtpNewCodeWasSent, @NonNull ButtonView authOtpButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.authOtpTitle = authOtpTitle;
    this.authOtpDescription = authOtpDescription;
    this.authOtpPhone = authOtpPhone;
    this.authOtpChangeNumber = authOtpChangeNumber;
    this.authOtpCode = authOtpCode;
    this.authOtpDescriptionHint = authOtpDescriptionHint;
    this.authOtpTimerHint = authOtpTimerHint;
    this.authOtpRepeat = authOtpRepeat;
    this.authOtpNewCodeWasSent = authOtpNewCodeWasSent;
    this.authOtpButton = authOtpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAuthOtpBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so it still names that view when a failed lookup
    // leaves the labeled block.
    int id;
    // Breaking out of this labeled block is the single failure path: every null lookup jumps past
    // the return to the exception below.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the root's subtree for the id and returns null when it is
      // absent, which is why each result is checked before use.
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.auth_otp_title;
      TextView authOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (authOtpTitle == null) {
        break missingId;
      }

      id = R.id.auth_otp_description;
      TextView authOtpDescription = ViewBindings.findChildViewById(rootView, id);
      if (authOtpDescription == null) {
        break missingId;
      }

      id = R.id.auth_otp_phone;
      TextView authOtpPhone = ViewBindings.findChildViewById(rootView, id);
      if (authOtpPhone == null) {
        break missingId;
      }

      id = R.id.auth_otp_change_number;
      TextView authOtpChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (authOtpChangeNumber == null) {
        break missingId;
      }

      id = R.id.auth_otp_code;
      InputView authOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (authOtpCode == null) {
        break missingId;
      }

      id = R.id.auth_otp_description_hint;
      TextView authOtpDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (authOtpDescriptionHint == null) {
        break missingId;
      }

      id = R.id.auth_otp_timer_hint;
      TextView authOtpTimerHint = ViewBindings.findChildViewById(rootView, id);
      if (authOtpTimerHint == null) {
        break missingId;
      }

      id = R.id.auth_otp_repeat;
      TextView authOtpRepeat = ViewBindings.findChildViewById(rootView, id);
      if (authOtpRepeat == null) {
        break missingId;
      }

      id = R.id.auth_otp_new_code_was_sent;
      TextView authOtpNewCodeWasSent = ViewBindings.findChildViewById(rootView, id);
      if (authOtpNewCodeWasSent == null) {
        break missingId;
      }

      id = R.id.auth_otp_button;
      ButtonView authOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (authOtpButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ScreenAuthOtpBinding((LinearLayout) rootView, toolbar, authOtpTitle, authOtpDescription, authOtpPhone, authOtpChangeNumber, authOtpCode, authOtpDescriptionHint, authOtpTimerHint, authOtpRepeat, authOtpNewCodeWasSent, authOtpButton);
    }
    // Turns the failing id into its resource name, for example "package:id/auth_otp_repeat" if
    // that view were absent, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks a required view fail at bind
    // time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
