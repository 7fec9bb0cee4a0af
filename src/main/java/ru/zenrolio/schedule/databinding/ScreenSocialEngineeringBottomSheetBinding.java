/*
 * Wraps layout screen_social_engineering_bottom_sheet in a LinearLayout-rooted object whose fields
 * point straight at its required child views. inflate builds the view tree and then delegates to
 * bind, and bind can also wrap a tree inflated elsewhere. Every lookup must succeed, so a layout
 * variant lacking any of these ids fails at bind time rather than later at first use.
 */
package ru.zenrolio.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_social_engineering_bottom_sheet, in the generated form. */
public final class ScreenSocialEngineeringBottomSheetBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final android.widget.ImageView closeButton;
  public final android.widget.TextView socialEngineeringDescription;
  /**
   * The declared type is PinsWithDigitsContainer; if the view under
   * social_engineering_pin_input_view is another class, the assignment in bind throws
   * ClassCastException instead of reporting the view as missing.
   */
  public final ru.zenrolio.ui.views.inputs.PinsWithDigitsContainer socialEngineeringPinInputView;
  public final android.widget.TextView socialEngineeringErrorText;
  public final android.widget.TextView socialEngineeringOtpCountdown;
  public final android.widget.TextView socialEngineeringRequestOtp;
  public final android.widget.ProgressBar socialEngineeringProgressBar;

  private ScreenSocialEngineeringBottomSheetBinding(android.widget.LinearLayout rootView, android.widget.ImageView closeButton, android.widget.TextView socialEngineeringDescription, ru.zenrolio.ui.views.inputs.PinsWithDigitsContainer socialEngineeringPinInputView, android.widget.TextView socialEngineeringErrorText, android.widget.TextView socialEngineeringOtpCountdown, android.widget.TextView socialEngineeringRequestOtp, android.widget.ProgressBar socialEngineeringProgressBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.socialEngineeringDescription = socialEngineeringDescription;
    this.socialEngineeringPinInputView = socialEngineeringPinInputView;
    this.socialEngineeringErrorText = socialEngineeringErrorText;
    this.socialEngineeringOtpCountdown = socialEngineeringOtpCountdown;
    this.socialEngineeringRequestOtp = socialEngineeringRequestOtp;
    this.socialEngineeringProgressBar = socialEngineeringProgressBar;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenSocialEngineeringBottomSheetBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached and no parent-based layout params are built, so the
    // root's own layout_width and layout_height are not applied at inflation.
    return inflate(inflater, null, false);
  }

  public static ScreenSocialEngineeringBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build parent-derived layout
    // params and return the layout's own root; the attach happens next through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_social_engineering_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenSocialEngineeringBottomSheetBinding bind(View rootView) {
    int id;
    // Lookups run top to bottom and id is rewritten before each one, so when a break leaves the
    // block, id still names the view that failed; with only social_engineering_otp_countdown
    // absent, the first four lookups succeed and the message carries that id's resource name.
    missingId: {
      id = R.id.close_button;
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.social_engineering_description;
      android.widget.TextView socialEngineeringDescription = ViewBindings.findChildViewById(rootView, id);
      if (socialEngineeringDescription == null) {
        break missingId;
      }
      id = R.id.social_engineering_pin_input_view;
      ru.zenrolio.ui.views.inputs.PinsWithDigitsContainer socialEngineeringPinInputView = ViewBindings.findChildViewById(rootView, id);
      if (socialEngineeringPinInputView == null) {
        break missingId;
      }
      id = R.id.social_engineering_error_text;
      android.widget.TextView socialEngineeringErrorText = ViewBindings.findChildViewById(rootView, id);
      if (socialEngineeringErrorText == null) {
        break missingId;
      }
      id = R.id.social_engineering_otp_countdown;
      android.widget.TextView socialEngineeringOtpCountdown = ViewBindings.findChildViewById(rootView, id);
      if (socialEngineeringOtpCountdown == null) {
        break missingId;
      }
      id = R.id.social_engineering_request_otp;
      android.widget.TextView socialEngineeringRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (socialEngineeringRequestOtp == null) {
        break missingId;
      }
      id = R.id.social_engineering_progress_bar;
      android.widget.ProgressBar socialEngineeringProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (socialEngineeringProgressBar == null) {
        break missingId;
      }
      return new ScreenSocialEngineeringBottomSheetBinding((android.widget.LinearLayout) rootView, closeButton, socialEngineeringDescription, socialEngineeringPinInputView, socialEngineeringErrorText, socialEngineeringOtpCountdown, socialEngineeringRequestOtp, socialEngineeringProgressBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
