package ru.zenrolio.scoring.forms.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.zenrolio.ui.views.AnimatedLoaderView;

/**
 * Both views are fixed at construction; getRoot returns rootLayout as given, so it is null only if
 * built with null.
 */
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
}
