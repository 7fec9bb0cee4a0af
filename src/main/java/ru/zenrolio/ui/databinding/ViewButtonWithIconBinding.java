/*
 * Holds the two icons and the text that sit under the root passed to bind. There is no inflate
 * method, so a caller supplies a view whose children carry these ids. bind returns a holder only
 * when all three are found and otherwise throws with the first missing id.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewButtonWithIconBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView leftIconForButtonWithIcon;

  @NonNull
  public final ImageView rightIconForButtonWithIcon;

  @NonNull
  public final TextView text;

  /**
   * Any View may serve as root; nothing constrains its class.
   */
  public ViewButtonWithIconBinding(@NonNull View rootView, @NonNull ImageView leftIconForButtonWithIcon, @NonNull ImageView rightIconForButtonWithIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.leftIconForButtonWithIcon = leftIconForButtonWithIcon;
    this.rightIconForButtonWithIcon = rightIconForButtonWithIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonWithIconBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup jumps past the return to the throw, with id naming that view.
    missingId: {
      id = R.id.left_icon_for_button_with_icon;
      ImageView leftIconForButtonWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIconForButtonWithIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_for_button_with_icon;
      ImageView rightIconForButtonWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIconForButtonWithIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The (View) cast never fails, so, unlike the bindings with a LinearLayout root, any root
      // type is accepted.
      return new ViewButtonWithIconBinding((View) rootView, leftIconForButtonWithIcon, rightIconForButtonWithIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
