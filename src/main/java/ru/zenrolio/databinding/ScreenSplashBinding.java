/*
 * Binds the splash screen layout, whose root is a FrameLayout holding a LottieAnimationView. bind
 * looks up the animation view by id and stops right away if it is absent.
 */
package ru.zenrolio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ScreenSplashBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LottieAnimationView animationView;

  public ScreenSplashBinding(FrameLayout rootView,
      LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  public static ScreenSplashBinding bind(View rootView) {
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, ru.zenrolio.R.id.animation_view);
    // A missing child throws NullPointerException naming the resource, so a layout without
    // animation_view fails at bind time.
    if (animationView == null) {
      String missingId = rootView.getResources().getResourceName(ru.zenrolio.R.id.animation_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the passed root to be a FrameLayout; any other view type throws
    // ClassCastException.
    return new ScreenSplashBinding((FrameLayout) rootView, animationView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
