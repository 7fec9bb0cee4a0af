package ru.zenrolio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a FrameLayout root holding a Lottie animation view. Both references are fixed at
 * construction.
 */
public final class ScreenSplashBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LottieAnimationView animationView;

  public ScreenSplashBinding(FrameLayout rootView,
      LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  public View getRoot() {
    // Returns the FrameLayout given to the constructor.
    return rootView;
  }
}
