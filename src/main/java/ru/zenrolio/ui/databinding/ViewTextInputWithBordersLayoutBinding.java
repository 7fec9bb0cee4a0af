/*
 * Binds a bordered text field: a background view, an error TextView, a TextInputLayout and a
 * TextInputEditText, all looked up by id below the given root and kept final. background is typed
 * as plain View, so any view class under that id is accepted. The other three must be of their
 * declared classes, or the assignment throws ClassCastException.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenrolio.ui.R;

public final class ViewTextInputWithBordersLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView errorTextInputLayout;

  @NonNull
  public final TextInputLayout layout;

  @NonNull
  public final TextInputEditText text;

  public ViewTextInputWithBordersLayoutBinding(@NonNull View rootView, @NonNull View background, @NonNull TextView errorTextInputLayout, @NonNull TextInputLayout layout, @NonNull TextInputEditText text) {
    this.rootView = rootView;
    this.background = background;
    this.errorTextInputLayout = errorTextInputLayout;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInputWithBordersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names: background, then
      // error_text_input_layout, layout and text. A tree with only layout and text present reports
      // background. A root that is not a ViewGroup also fails at this first step.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.error_text_input_layout;
      TextView errorTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorTextInputLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The caller's view becomes the root whatever its class, and getRoot returns it unchanged.
      return new ViewTextInputWithBordersLayoutBinding((View) rootView, background, errorTextInputLayout, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
