/*
 * Binds an input layout whose root must be a ConstraintLayout. bind requires an AppCompatEditText
 * and an UnderlineView by ID, then casts the root and builds the binding.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.inputs.UnderlineView;

public final class ViewInputBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout here, while getRoot still returns it as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final UnderlineView underline;

  public ViewInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputEditText, @NonNull UnderlineView underline) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.underline = underline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362464;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, 2131362464);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362465;
      UnderlineView underline = ViewBindings.findChildViewById(rootView, 2131362465);
      if (underline == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a missing child is reported first. A
      // root of another type then throws ClassCastException.
      return new ViewInputBinding((ConstraintLayout) rootView, inputEditText, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
