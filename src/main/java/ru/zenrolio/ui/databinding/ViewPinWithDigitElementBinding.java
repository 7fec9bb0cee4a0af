/*
 * Finds the four views of a PIN digit cell by id and keeps them as final typed fields. inflate
 * adds the layout's views straight into the given parent and then binds with that parent as the
 * root, so getRoot returns the parent itself. bind alone serves a view tree that already holds
 * these ids. bind is all-or-nothing: it returns a binding only when every view is found, and
 * otherwise throws.
 */
package ru.zenrolio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewPinWithDigitElementBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View elementPin;

  @NonNull
  public final View pinWithDigitCursor;

  @NonNull
  public final View pinWithDigitCursorEnd;

  @NonNull
  public final TextView pinWithDigitTextView;

  public ViewPinWithDigitElementBinding(@NonNull View rootView, @NonNull View elementPin, @NonNull View pinWithDigitCursor, @NonNull View pinWithDigitCursorEnd, @NonNull TextView pinWithDigitTextView) {
    this.rootView = rootView;
    this.elementPin = elementPin;
    this.pinWithDigitCursor = pinWithDigitCursor;
    this.pinWithDigitCursorEnd = pinWithDigitCursorEnd;
    this.pinWithDigitTextView = pinWithDigitTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinWithDigitElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views are attached to this parent, and the parent becomes the root. A null
    // parent therefore fails here, with the argument's name, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pin_with_digit_element, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPinWithDigitElementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // first missing view. For example, if element_pin is found but pin_with_digit_cursor is not,
    // the message names pin_with_digit_cursor and the later ids are never checked.
    // findChildViewById searches below rootView, not rootView itself, and finds nothing when
    // rootView is not a ViewGroup.
    missingId: {
      id = R.id.element_pin;
      View elementPin = ViewBindings.findChildViewById(rootView, id);
      if (elementPin == null) {
        break missingId;
      }

      id = R.id.pin_with_digit_cursor;
      View pinWithDigitCursor = ViewBindings.findChildViewById(rootView, id);
      if (pinWithDigitCursor == null) {
        break missingId;
      }

      id = R.id.pin_with_digit_cursor_end;
      View pinWithDigitCursorEnd = ViewBindings.findChildViewById(rootView, id);
      if (pinWithDigitCursorEnd == null) {
        break missingId;
      }

      id = R.id.pin_with_digit_text_view;
      TextView pinWithDigitTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinWithDigitTextView == null) {
        break missingId;
      }

      return new ViewPinWithDigitElementBinding((View) rootView, elementPin, pinWithDigitCursor, pinWithDigitCursorEnd, pinWithDigitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
