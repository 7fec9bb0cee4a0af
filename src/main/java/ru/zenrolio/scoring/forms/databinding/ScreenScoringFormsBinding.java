/*
 * Holds the views of the scoring forms layout. bind() finds the loader view inside a given root,
 * and getRoot returns that root as a ConstraintLayout.
 */
package ru.zenrolio.scoring.forms.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.scoring.forms.R;

import ru.zenrolio.ui.views.AnimatedLoaderView;

public final class ScreenScoringFormsBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AnimatedLoaderView loaderView;

  public ScreenScoringFormsBinding(ConstraintLayout rootLayout,
      AnimatedLoaderView loaderView) {
    this.rootLayout = rootLayout;
    this.loaderView = loaderView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Throws NullPointerException naming the R.id.loader_view resource when that child is absent.
   * The cast fails with ClassCastException if rootView is not a ConstraintLayout.
   */
  public static ScreenScoringFormsBinding bind(View rootView) {
    AnimatedLoaderView loaderView = ViewBindings.findChildViewById(rootView, R.id.loader_view);
    if (loaderView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.loader_view));
    }
    return new ScreenScoringFormsBinding((ConstraintLayout) rootView, loaderView);
  }
}
