package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root must be a ConstraintLayout. The cast in bind runs only after descriptionCard, iconCard,
 * progressBarBanner and titleCard are all found.
 */
public final class ViewSubscriptionBannerCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView descriptionCard;

  public final ImageView iconCard;

  public final ProgressBar progressBarBanner;

  public final TextView titleCard;

  /**
   * descriptionCard and titleCard are both TextView, so passing them in swapped order compiles and binds the
   * wrong views.
   */
  public ViewSubscriptionBannerCardBinding(ConstraintLayout rootView,
      TextView descriptionCard, ImageView iconCard, ProgressBar progressBarBanner,
      TextView titleCard) {
    this.rootView = rootView;
    this.descriptionCard = descriptionCard;
    this.iconCard = iconCard;
    this.progressBarBanner = progressBarBanner;
    this.titleCard = titleCard;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Missing children are reported one at a time: the first absent view in lookup order names the
   * exception.
   */
  public static ViewSubscriptionBannerCardBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    missingId: {
      TextView descriptionCard = ViewBindings.findChildViewById(rootView, 2131362238);
      if (descriptionCard == null) {
        id = 2131362238;
        break missingId;
      }

      ImageView iconCard = ViewBindings.findChildViewById(rootView, 2131362419);
      if (iconCard == null) {
        id = 2131362419;
        break missingId;
      }

      ProgressBar progressBarBanner = ViewBindings.findChildViewById(rootView, 2131362790);
      if (progressBarBanner == null) {
        id = 2131362790;
        break missingId;
      }

      TextView titleCard = ViewBindings.findChildViewById(rootView, 2131363088);
      if (titleCard == null) {
        id = 2131363088;
        break missingId;
      }

      return new ViewSubscriptionBannerCardBinding((ConstraintLayout) rootView, descriptionCard, iconCard,
          progressBarBanner, titleCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
