package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root must be a ConstraintLayout. The cast in bind runs only after banner, bannerIcon,
 * progress and title are all found.
 */
public final class ViewSubscriptionBannerCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView banner;

  public final ImageView bannerIcon;

  public final ProgressBar progress;

  public final TextView title;

  /**
   * banner and title are both TextView, so passing them in swapped order compiles and binds the
   * wrong views.
   */
  public ViewSubscriptionBannerCardBinding(ConstraintLayout rootView,
      TextView banner, ImageView bannerIcon, ProgressBar progress,
      TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIcon = bannerIcon;
    this.progress = progress;
    this.title = title;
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
      TextView banner = ViewBindings.findChildViewById(rootView, 2131362238);
      if (banner == null) {
        id = 2131362238;
        break missingId;
      }

      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, 2131362419);
      if (bannerIcon == null) {
        id = 2131362419;
        break missingId;
      }

      ProgressBar progress = ViewBindings.findChildViewById(rootView, 2131362790);
      if (progress == null) {
        id = 2131362790;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, 2131363088);
      if (title == null) {
        id = 2131363088;
        break missingId;
      }

      return new ViewSubscriptionBannerCardBinding((ConstraintLayout) rootView, banner, bannerIcon,
          progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
