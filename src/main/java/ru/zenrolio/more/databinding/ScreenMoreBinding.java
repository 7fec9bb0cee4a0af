/*
 * Holds typed references to the views of the more screen's layout, looked up once under a
 * LinearLayout root. bind() walks five required ids in order: toolbar, list, two text views and
 * the logout button. It either returns a binding holding all of them or throws an exception naming
 * the first id it could not find. Callers then read the public final fields instead of repeating
 * view lookups, and getRoot() hands back the root for attaching to a window or fragment.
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
 * Binding for screen_more.xml.
 */
public final class ScreenMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView appMoreInfoText;

  @NonNull
  public final TextView logoutButton;

  private ScreenMoreBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull RecyclerView recyclerView, @NonNull TextView appVersionText, @NonNull TextView appMoreInfoText, @NonNull TextView logoutButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.appVersionText = appVersionText;
    this.appMoreInfoText = appMoreInfoText;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout containing every id below. findChildViewById
   * casts generically, so a view with the right id but another type fails with ClassCastException
   * at the assignment.
   */
  @NonNull
  public static ScreenMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Because id keeps
    // the last id tried, the message names the view that was missing.
    missingId: {
      id = R.id.toolbar;
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.app_more_info_text;
      TextView appMoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (appMoreInfoText == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      return new ScreenMoreBinding((LinearLayout) rootView, toolbar, recyclerView, appVersionText, appMoreInfoText, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
