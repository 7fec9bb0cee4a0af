/*
 * Binds a labelled Material text field: a label TextView, a TextInputLayout and a
 * TextInputEditText, each found by id below a root view and kept final. The edit text is searched
 * from the root like the others, so it is found wherever it sits in the subtree, including inside
 * the TextInputLayout.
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

public final class ViewTextInputLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputLayout layout;

  @NonNull
  public final TextInputEditText text;

  public ViewTextInputLayoutBinding(@NonNull View rootView, @NonNull TextView label, @NonNull TextInputLayout layout, @NonNull TextInputEditText text) {
    this.rootView = rootView;
    this.label = label;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids label, layout and text are matched anywhere below rootView, and the first match in
      // child order wins. A tree that holds two such blocks therefore binds the first one's views.
      // The first id that finds nothing is the one the exception names.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      return new ViewTextInputLayoutBinding((View) rootView, label, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
