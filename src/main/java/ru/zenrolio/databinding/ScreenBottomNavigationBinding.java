/*
 * Turns the inflated bottom navigation screen into typed references for a controller to use. Only
 * bind is offered, so the caller supplies an already inflated root. bind looks up both children by
 * id and throws, naming the first one that is absent.
 */
package ru.zenrolio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ru.zenrolio.R;

/**
 * Binding for screen_bottom_navigation: the tab container and the tab bar.
 */
public final class ScreenBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout navHostFragment;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private ScreenBottomNavigationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout navHostFragment, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBottomNavigationBinding bind(@NonNull View rootView) {
    // If nav_host_fragment is missing, the block is left at once. bottom_navigation is then never
    // looked up, and the message names nav_host_fragment.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      // The lookup searches below rootView, not rootView itself.
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ScreenBottomNavigationBinding((LinearLayout) rootView, navHostFragment, bottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
