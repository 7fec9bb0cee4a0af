/*
 * Binds a PIN entry container: a LinearLayout holding the cells, a FrameLayout and an EditText,
 * each found by id below a root and kept final. inflate adds the layout's views into the given
 * parent and binds that parent, so the parent is the root. bind works on any tree that already
 * contains these ids.
 */
package ru.zenrolio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewPinsWithDigitsContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout pinsLayout;

  @NonNull
  public final FrameLayout pinsWithDigitsContainer;

  @NonNull
  public final EditText pinsWithDigitsHiddenTextView;

  public ViewPinsWithDigitsContainerBinding(@NonNull View rootView, @NonNull LinearLayout pinsLayout, @NonNull FrameLayout pinsWithDigitsContainer, @NonNull EditText pinsWithDigitsHiddenTextView) {
    this.rootView = rootView;
    this.pinsLayout = pinsLayout;
    this.pinsWithDigitsContainer = pinsWithDigitsContainer;
    this.pinsWithDigitsHiddenTextView = pinsWithDigitsHiddenTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinsWithDigitsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with its name and nothing is added to any
    // view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pins_with_digits_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPinsWithDigitsContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order pins_layout, pins_with_digits_container,
    // pins_with_digits_hidden_text_view, and the first one that finds nothing ends the block with
    // id still set to it. A view found under an id but of another class fails instead at the typed
    // assignment with a ClassCastException, not with the missing-view message. An ImageView
    // carrying pins_layout is one such case.
    missingId: {
      id = R.id.pins_layout;
      LinearLayout pinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinsLayout == null) {
        break missingId;
      }

      id = R.id.pins_with_digits_container;
      FrameLayout pinsWithDigitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinsWithDigitsContainer == null) {
        break missingId;
      }

      id = R.id.pins_with_digits_hidden_text_view;
      EditText pinsWithDigitsHiddenTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinsWithDigitsHiddenTextView == null) {
        break missingId;
      }

      return new ViewPinsWithDigitsContainerBinding((View) rootView, pinsLayout, pinsWithDigitsContainer, pinsWithDigitsHiddenTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
