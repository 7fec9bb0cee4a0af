/*
 * Holds the action text, description, icon and title found under the root given to bind. bind
 * checks the four ids in that order and returns a holder only if each one resolves; otherwise it
 * throws with the first missing id. There is no inflate method, so the view comes from the caller.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewCommonEmptyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView commonEmptyActionText;

  @NonNull
  public final TextView commonEmptyDescription;

  @NonNull
  public final ImageView commonEmptyIcon;

  @NonNull
  public final TextView commonEmptyTitle;

  /**
   * Stores the references unchecked; validation lives only in bind.
   */
  public ViewCommonEmptyBinding(@NonNull View rootView, @NonNull TextView commonEmptyActionText, @NonNull TextView commonEmptyDescription, @NonNull ImageView commonEmptyIcon, @NonNull TextView commonEmptyTitle) {
    this.rootView = rootView;
    this.commonEmptyActionText = commonEmptyActionText;
    this.commonEmptyDescription = commonEmptyDescription;
    this.commonEmptyIcon = commonEmptyIcon;
    this.commonEmptyTitle = commonEmptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves the block early with id set to it, skipping construction.
    missingId: {
      id = R.id.common_empty_action_text;
      TextView commonEmptyActionText = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyActionText == null) {
        break missingId;
      }

      id = R.id.common_empty_description;
      TextView commonEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyDescription == null) {
        break missingId;
      }

      id = R.id.common_empty_icon;
      ImageView commonEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyIcon == null) {
        break missingId;
      }

      id = R.id.common_empty_title;
      TextView commonEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyTitle == null) {
        break missingId;
      }

      // The root may be any View, so this cast always succeeds.
      return new ViewCommonEmptyBinding((View) rootView, commonEmptyActionText, commonEmptyDescription, commonEmptyIcon, commonEmptyTitle);
    }
    // The resource name, not the raw int, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
