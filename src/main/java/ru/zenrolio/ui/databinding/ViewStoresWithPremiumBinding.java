package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is kept as a plain View, so bind accepts any root type. Only the five children must
 * exist.
 */
public final class ViewStoresWithPremiumBinding implements ViewBinding {
  public final View rootView;

  public final TextView containerTitle;

  public final ImageView icon;

  public final RecyclerView list;

  public final ProgressBar progress;

  public final TextView sectionBenefitsTitleText;

  /**
   * containerTitle and sectionBenefitsTitleText are both TextView, so swapping them compiles but
   * binds each field to the other view.
   */
  public ViewStoresWithPremiumBinding(View rootView,
      TextView containerTitle, ImageView icon, RecyclerView list,
      ProgressBar progress, TextView sectionBenefitsTitleText) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.icon = icon;
    this.list = list;
    this.progress = progress;
    this.sectionBenefitsTitleText = sectionBenefitsTitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup is required and checked in order. The labeled block is left with break, so the
   * return is skipped and id holds the first view not found.
   */
  public static ViewStoresWithPremiumBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    missingId: {
      TextView containerTitle = ViewBindings.findChildViewById(rootView, 2131362245);
      if (containerTitle == null) {
        id = 2131362245;
        break missingId;
      }

      ImageView icon = ViewBindings.findChildViewById(rootView, 2131362417);
      if (icon == null) {
        id = 2131362417;
        break missingId;
      }

      RecyclerView list = ViewBindings.findChildViewById(rootView, 2131362782);
      if (list == null) {
        id = 2131362782;
        break missingId;
      }

      ProgressBar progress = ViewBindings.findChildViewById(rootView, 2131363005);
      if (progress == null) {
        id = 2131363005;
        break missingId;
      }

      TextView sectionBenefitsTitleText = ViewBindings.findChildViewById(rootView, 2131363085);
      if (sectionBenefitsTitleText == null) {
        id = 2131363085;
        break missingId;
      }

      return new ViewStoresWithPremiumBinding(rootView, containerTitle, icon, list, progress,
          sectionBenefitsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
