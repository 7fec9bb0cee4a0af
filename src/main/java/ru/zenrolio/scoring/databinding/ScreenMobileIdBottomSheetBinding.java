/*
 * Binds layout screen_mobile_id_bottom_sheet, a LinearLayout root with nine required children. The
 * sheet's code then reads and drives its texts, code input, confirm button, close image and
 * progress bar through fields instead of lookups. Either inflate overload creates the tree and
 * hands it to bind, and bind also accepts a tree inflated elsewhere. The result is all or nothing:
 * bind returns an object only when every view is found, and otherwise throws naming the first
 * missing id.
 */
package ru.zenrolio.scoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import ru.zenrolio.ui.views.buttons.ButtonView;
import ru.zenrolio.ui.views.inputs.InputView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.scoring.R;

public final class ScreenMobileIdBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mobileIdOtpTitle;

  @NonNull
  public final TextView mobileIdOtpDescription;

  @NonNull
  public final TextView mobileIdOtpPhoneNumber;

  /**
   * Typed as InputView; if the view under mobile_id_otp_code is another class, bind fails with
   * ClassCastException at that lookup rather than with the missing-view message.
   */
  @NonNull
  public final InputView mobileIdOtpCode;

  @NonNull
  public final TextView mobileIdOtpRepeat;

  @NonNull
  public final TextView mobileIdOtpNewCodeWasSent;

  @NonNull
  public final ButtonView mobileIdOtpButtonConfirm;

  @NonNull
  public final ImageView buttonCloseMobileId;

  @NonNull
  public final ProgressBar progressBar;

  private ScreenMobileIdBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView mobileIdOtpTitle, @NonNull TextView mobileIdOtpDescription, @NonNull TextView mobileIdOtpPhoneNumber, @NonNull InputView mobileIdOtpCode, @NonNull TextView mobileIdOtpRepeat, @NonNull TextView mobileIdOtpNewCodeWasSent, @NonNull ButtonView mobileIdOtpButtonConfirm, @NonNull ImageView buttonCloseMobileId, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mobileIdOtpTitle = mobileIdOtpTitle;
    this.mobileIdOtpDescription = mobileIdOtpDescription;
    this.mobileIdOtpPhoneNumber = mobileIdOtpPhoneNumber;
    this.mobileIdOtpCode = mobileIdOtpCode;
    this.mobileIdOtpRepeat = mobileIdOtpRepeat;
    this.mobileIdOtpNewCodeWasSent = mobileIdOtpNewCodeWasSent;
    this.mobileIdOtpButtonConfirm = mobileIdOtpButtonConfirm;
    this.buttonCloseMobileId = buttonCloseMobileId;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMobileIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMobileIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the inflated root itself
    // and addView attaches it next; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_mobile_id_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMobileIdBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and read only after a break, so it always names the
    // view that failed; with mobile_id_otp_repeat and progress_bar both absent, the message names
    // mobile_id_otp_repeat, the earlier of the two.
    missingId: {
      id = R.id.mobile_id_otp_title;
      TextView mobileIdOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileIdOtpTitle == null) {
        break missingId;
      }

      id = R.id.mobile_id_otp_description;
      TextView mobileIdOtpDescription = ViewBindings.findChildViewById(rootView, id);
      if (mobileIdOtpDescription == null) {
        break missingId;
      }

      id = R.id.mobile_id_otp_phone_number;
      TextView mobileIdOtpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileIdOtpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mobile_id_otp_code;
      InputView mobileIdOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (mobileIdOtpCode == null) {
        break missingId;
      }

      id = R.id.mobile_id_otp_repeat;
      TextView mobileIdOtpRepeat = ViewBindings.findChildViewById(rootView, id);
      if (mobileIdOtpRepeat == null) {
        break missingId;
      }

      id = R.id.mobile_id_otp_new_code_was_sent;
      TextView mobileIdOtpNewCodeWasSent = ViewBindings.findChildViewById(rootView, id);
      if (mobileIdOtpNewCodeWasSent == null) {
        break missingId;
      }

      id = R.id.mobile_id_otp_button_confirm;
      ButtonView mobileIdOtpButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mobileIdOtpButtonConfirm == null) {
        break missingId;
      }

      id = R.id.button_close_mobile_id;
      ImageView buttonCloseMobileId = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseMobileId == null) {
        break missingId;
      }

      // progress_bar is a generic id, and the first view with it found under rootView is the one
      // bound, so a nested layout that reuses that id could supply the view instead.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ScreenMobileIdBottomSheetBinding((LinearLayout) rootView, mobileIdOtpTitle, mobileIdOtpDescription, mobileIdOtpPhoneNumber, mobileIdOtpCode, mobileIdOtpRepeat, mobileIdOtpNewCodeWasSent, mobileIdOtpButtonConfirm, buttonCloseMobileId, progressBar);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
