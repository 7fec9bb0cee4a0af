/*
 * Binds a small add-card layout, keeping its text and its container layout. bind requires three
 * children, including a plus icon, and throws naming the first missing id. Otherwise it returns a
 * binding whose getRoot gives back the root passed in.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.hms.scankit.R;

public final class ViewAddCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView addCardText;

  @NonNull
  public final ConstraintLayout layout;

  public ViewAddCardBinding(@NonNull View rootView, @NonNull TextView addCardText,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.addCardText = addCardText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddCardBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves the failing id in place. For example, a
    // missing layout child leaves id at R.id.layout for the throw below.
    missingId: {
      id = 2131361894;
      TextView addCardText = ViewBindings.findChildViewById(rootView, id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The plus icon must be present for bind to pass, yet the binding does not store it.
      id = 2131362777;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      return new ViewAddCardBinding(rootView, addCardText, layout);
    }
    // Reached only through a break. The failing id's resource name becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
