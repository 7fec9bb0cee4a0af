/*
 * Binds two CardTitleWthTextInOval children of an inflated layout. bind requires three children in
 * the order first oval, guideline, second oval, and throws on the first one not found; only the
 * ovals and the root reach the constructor.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval;

/**
 * Both ovals are kept as fields. The guideline is required during bind but is not reachable
 * through this binding.
 */
public final class ViewPaymentOverviewMediumBinding implements ViewBinding {
  public final View rootView;

  public final CardTitleWthTextInOval oval;

  public final CardTitleWthTextInOval secondOval;

  public ViewPaymentOverviewMediumBinding(View rootView,
      CardTitleWthTextInOval oval, CardTitleWthTextInOval secondOval) {
    this.rootView = rootView;
    this.oval = oval;
    this.secondOval = secondOval;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only after all three lookups succeed; otherwise control falls out of the
   * labeled block to the throw below.
   */
  public static ViewPaymentOverviewMediumBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362194;
      CardTitleWthTextInOval oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      // Checked between the two ovals, so when the guideline and secondOval are both absent, the
      // exception names the guideline.
      id = 2131362379;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362669;
      CardTitleWthTextInOval secondOval = ViewBindings.findChildViewById(rootView, id);
      if (secondOval == null) {
        break missingId;
      }

      return new ViewPaymentOverviewMediumBinding(rootView, oval, secondOval);
    }
    // getResourceName resolves the last assigned id to the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
