/*
 * Gives typed access to four text views of an inflated layout. bind first requires a
 * LinearProgressIndicator, then the four texts, each found by resource id under the root; the
 * first absent child stops binding with a NullPointerException naming it. The indicator is checked
 * but is not held in any field.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewPaymentsLimitZeroBinding implements ViewBinding {
  public final View rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public ViewPaymentsLimitZeroBinding(View rootView, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * On success the result holds the root plus the four texts in lookup order; getRoot returns the
   * root as passed in.
   */
  public static ViewPaymentsLimitZeroBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked first: a layout lacking the indicator fails here even when all four texts exist.
      id = 2131362543;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131362545;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362546;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362547;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Example: with both thirdText and fourthText missing, the break at thirdText leaves id at
      // 2131362547, so this lookup never runs.
      id = 2131362980;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ViewPaymentsLimitZeroBinding(rootView, firstText, secondText, thirdText,
          fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
