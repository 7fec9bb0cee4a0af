/*
 * Keeps typed references to the toolbar and progress layout of layout screen_bind_card under a
 * LinearLayout root, found once so callers don't repeat view lookups. The inflate overloads build
 * the tree and end in bind. bind can also wrap a tree built elsewhere, and it throws if either
 * view is missing.
 */
package ru.zenrolio.scoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import ru.zenrolio.ui.views.ChastiToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.scoring.R;

public final class ScreenBindCardBinding implements ViewBinding {
  /**
   * Private here, so outside code reaches the root only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final FrameLayout progressLayout;

  private ScreenBindCardBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBindCardBinding bind(@NonNull View rootView) {
    int id;
    // Checks toolbar before progress_layout; id keeps the last id tried, so the exception names
    // whichever view was missing first.
    missingId: {
      id = R.id.toolbar;
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // lookups have succeeded.
      return new ScreenBindCardBinding((LinearLayout) rootView, toolbar, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
