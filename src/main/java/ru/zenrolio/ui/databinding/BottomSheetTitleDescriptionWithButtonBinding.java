/*
 * Holds typed references to the logo, title, description and two buttons of the
 * bottom_sheet_title_description_with_button layout, whose root must be a LinearLayout. inflate
 * builds the layout and passes its root to bind. bind finds each child by id and builds the holder
 * only when all five exist; otherwise it throws, naming the first id not found.
 */
package ru.zenrolio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;
import ru.zenrolio.ui.views.buttons.ButtonView;

public final class BottomSheetTitleDescriptionWithButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView dialogBottomSheetDescription;

  @NonNull
  public final ButtonView dialogBottomSheetConfirmActionButton;

  @NonNull
  public final ButtonView dialogBottomSheetCloseActionButton;

  /**
   * Stores the references without checking them; only bind verifies that every view exists.
   */
  public BottomSheetTitleDescriptionWithButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLogo, @NonNull TextView bottomSheetTitle, @NonNull TextView dialogBottomSheetDescription, @NonNull ButtonView dialogBottomSheetConfirmActionButton, @NonNull ButtonView dialogBottomSheetCloseActionButton) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.bottomSheetTitle = bottomSheetTitle;
    this.dialogBottomSheetDescription = dialogBottomSheetDescription;
    this.dialogBottomSheetConfirmActionButton = dialogBottomSheetConfirmActionButton;
    this.dialogBottomSheetCloseActionButton = dialogBottomSheetCloseActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTitleDescriptionWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTitleDescriptionWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that container; attaching
    // is done separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_title_description_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTitleDescriptionWithButtonBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the view that was not
    // found, and only a full set reaches the return.
    missingId: {
      id = R.id.image_logo;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_description;
      TextView dialogBottomSheetDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetDescription == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_confirm_action_button;
      ButtonView dialogBottomSheetConfirmActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetConfirmActionButton == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_close_action_button;
      ButtonView dialogBottomSheetCloseActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetCloseActionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new BottomSheetTitleDescriptionWithButtonBinding((LinearLayout) rootView, imageLogo, bottomSheetTitle, dialogBottomSheetDescription, dialogBottomSheetConfirmActionButton, dialogBottomSheetCloseActionButton);
    }
    // Turns the numeric id into its full resource name for the exception message, for example one
    // ending in id/image_logo when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
