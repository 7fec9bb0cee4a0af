/*
 * Binds screen_scan_loading, whose root is a FrameLayout holding two required image views, logo
 * and animation_loading. The inflate overloads create the layout and call bind. bind returns the
 * holder only when both children exist and otherwise throws, naming the missing ID.
 */
package ru.zenrolio.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_scan_loading, in the generated form. */
public final class ScreenScanLoadingBinding implements ViewBinding {
  /**
   * FrameLayout rather than LinearLayout, matching the cast in bind; getRoot returns it with that
   * type.
   */
  public final android.widget.FrameLayout rootView;

  public final android.widget.ImageView logo;
  public final android.widget.ImageView animationLoading;

  private ScreenScanLoadingBinding(android.widget.FrameLayout rootView, android.widget.ImageView logo, android.widget.ImageView animationLoading) {
    this.rootView = rootView;
    this.logo = logo;
    this.animationLoading = animationLoading;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenScanLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenScanLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_scan_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenScanLoadingBinding bind(View rootView) {
    int id;
    // logo is checked first, so when both images are missing the exception names logo.
    missingId: {
      id = R.id.logo;
      android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.animation_loading;
      android.widget.ImageView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }
      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ScreenScanLoadingBinding((android.widget.FrameLayout) rootView, logo, animationLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
