/*
 * Holds typed references to a selector layout with a ConstraintLayout root, three FrameLayout
 * sections and two TextViews. bind looks up all five children in a fixed order and returns a fully
 * populated binding only when each one is found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first view that is absent.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewShopsOnlineSelectorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout firstSection;

  public final FrameLayout secondSection;

  public final FrameLayout thirdSection;

  public final TextView textSelectorOffline;

  public final TextView textSelectorOnline;

  public ViewShopsOnlineSelectorBinding(ConstraintLayout rootView,
      FrameLayout firstSection, FrameLayout secondSection,
      FrameLayout thirdSection, TextView textSelectorOffline,
      TextView textSelectorOnline) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.textSelectorOffline = textSelectorOffline;
    this.textSelectorOnline = textSelectorOnline;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewShopsOnlineSelectorBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    // A missing child stores its id and leaves this labeled block, so only a complete set of five
    // reaches the return. With the first two sections present and the third absent, id becomes the
    // third section's id and neither text view is searched.
    missingId: {
      FrameLayout firstSection = ViewBindings.findChildViewById(rootView, 2131362933);
      if (firstSection == null) {
        id = 2131362933;
        break missingId;
      }

      FrameLayout secondSection = ViewBindings.findChildViewById(rootView, 2131362934);
      if (secondSection == null) {
        id = 2131362934;
        break missingId;
      }

      FrameLayout thirdSection = ViewBindings.findChildViewById(rootView, 2131362936);
      if (thirdSection == null) {
        id = 2131362936;
        break missingId;
      }

      TextView textSelectorOffline = ViewBindings.findChildViewById(rootView, 2131363065);
      if (textSelectorOffline == null) {
        id = 2131363065;
        break missingId;
      }

      TextView textSelectorOnline = ViewBindings.findChildViewById(rootView, 2131363066);
      if (textSelectorOnline == null) {
        id = 2131363066;
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ViewShopsOnlineSelectorBinding((ConstraintLayout) rootView, firstSection, secondSection,
          thirdSection, textSelectorOffline, textSelectorOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
