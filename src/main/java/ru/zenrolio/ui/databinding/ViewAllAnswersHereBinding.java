/*
 * Binds a block with an icon, a title and a RecyclerView of answers. bind walks four ids in order
 * under the root, and the first null result sends control to a single throw that names that id.
 * With all four present, it returns a binding that holds three of them plus the root.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAllAnswersHereBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final TextView titleText;

  /**
   * The icon comes before the list in the parameters, even though answersList is declared first;
   * callers must follow this parameter order.
   */
  public ViewAllAnswersHereBinding(@NonNull View rootView, @NonNull ImageView iconCard,
      @NonNull RecyclerView answersList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.answersList = answersList;
    this.iconCard = iconCard;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllAnswersHereBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title container is only checked for presence; bind drops it after the null test.
      id = 2131362200;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = 2131362419;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = 2131362809;
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

      id = 2131363088;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments are passed in parameter order (icon, list, title), which also matches the lookup
      // order above.
      return new ViewAllAnswersHereBinding(rootView, iconCard, answersList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
