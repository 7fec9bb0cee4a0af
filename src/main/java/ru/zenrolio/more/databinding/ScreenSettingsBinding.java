/*
 * Binds the settings screen layout: bind() looks up a toolbar, a RecyclerView and a TextView under
 * the given root and stores them in final fields for the screen to use. Lookups run in that order
 * and stop at the first missing view. That view is reported by its resource name in a
 * NullPointerException.
 */
package ru.zenrolio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ru.zenrolio.ui.views.ChastiToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.more.R;

/**
 * Binding for screen_settings.xml.
 */
public final class ScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView button;

  private ScreenSettingsBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull RecyclerView recycler, @NonNull TextView button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only inside the root's children, so a root that is not a
      // ViewGroup makes this first lookup fail and the error names toolbar.
      id = R.id.toolbar;
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have already succeeded.
      return new ScreenSettingsBinding((LinearLayout) rootView, toolbar, recycler, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
