/*
 * Binds three TextViews by id below a given root: a title, a sum text and a tail-sum text. Only
 * bind builds instances from a view tree. Because the fields are final, a binding always refers to
 * the views found at bind time, so a rebuilt tree needs a new bind.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewTittleAndTextInOvalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textSum;

  @NonNull
  public final TextView textTailSum;

  @NonNull
  public final TextView title;

  public ViewTittleAndTextInOvalBinding(@NonNull View rootView, @NonNull TextView textSum, @NonNull TextView textTailSum, @NonNull TextView title) {
    this.rootView = rootView;
    this.textSum = textSum;
    this.textTailSum = textTailSum;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTittleAndTextInOvalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text_sum is tried first and title last. If several views are missing, only the first in
      // this order appears in the exception, and the rest are never searched.
      id = R.id.text_sum;
      TextView textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      id = R.id.text_tail_sum;
      TextView textTailSum = ViewBindings.findChildViewById(rootView, id);
      if (textTailSum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewTittleAndTextInOvalBinding((View) rootView, textSum, textTailSum, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
