/*
 * Binds a block that requires a ButtonView, a LinearLayout, two TextViews and a RecyclerView under
 * the root. bind searches for them in a fixed order and throws a NullPointerException with the
 * resource name of the first one absent. Once all five are found it builds the binding, whose
 * public fields are the root and the button.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ViewStoresWithPremiumDarkBinding implements ViewBinding {
  public final View rootView;

  public final ButtonView button;

  /**
   * The constructor checks nothing, so bind is what guarantees that each argument was actually
   * found.
   */
  public ViewStoresWithPremiumDarkBinding(View rootView, ButtonView button,
      LinearLayout container, TextView containerTitle, RecyclerView list,
      TextView sectionBenefitsTitleText) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewStoresWithPremiumDarkBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    // A layout without any of these five ids fails here, and only the first gap in this order is
    // reported: with the button present and the container absent, the message names the
    // container's resource.
    missingId: {
      ButtonView button = ViewBindings.findChildViewById(rootView, 2131362027);
      if (button == null) {
        id = 2131362027;
        break missingId;
      }

      LinearLayout container = ViewBindings.findChildViewById(rootView, 2131362201);
      if (container == null) {
        id = 2131362201;
        break missingId;
      }

      TextView containerTitle = ViewBindings.findChildViewById(rootView, 2131362247);
      if (containerTitle == null) {
        id = 2131362247;
        break missingId;
      }

      RecyclerView list = ViewBindings.findChildViewById(rootView, 2131362781);
      if (list == null) {
        id = 2131362781;
        break missingId;
      }

      TextView sectionBenefitsTitleText = ViewBindings.findChildViewById(rootView, 2131363105);
      if (sectionBenefitsTitleText == null) {
        id = 2131363105;
        break missingId;
      }

      return new ViewStoresWithPremiumDarkBinding(rootView, button, container, containerTitle, list,
          sectionBenefitsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
