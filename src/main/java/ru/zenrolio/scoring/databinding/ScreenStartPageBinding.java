/*
 * Binds layout screen_start_page to a LinearLayout root plus its toolbar, list, progress indicator
 * and button, so the start page reads them as fields. Both inflate overloads build the view tree
 * and pass it to bind. bind accepts only a tree that contains all four ids, and otherwise throws
 * with the first missing one.
 */
package ru.zenrolio.scoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import ru.zenrolio.ui.views.ChastiToolbarView;
import ru.zenrolio.ui.views.buttons.ButtonView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.scoring.R;

public final class ScreenStartPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  /**
   * The binding only finds this list; its adapter and any other setup stay with the screen code.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressBar paymentsProgress;

  @NonNull
  public final ButtonView button;

  private ScreenStartPageBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull RecyclerView recycler, @NonNull ProgressBar paymentsProgress, @NonNull ButtonView button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.paymentsProgress = paymentsProgress;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching; the caller adds the returned root wherever
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenStartPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenStartPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // toolbar, recycler, payments_progress and button are checked in that order, and id tracks
      // the current one so a break reports it; a layout without recycler and button fails naming
      // recycler.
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

      id = R.id.payments_progress;
      ProgressBar paymentsProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentsProgress == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ScreenStartPageBinding((LinearLayout) rootView, toolbar, recycler, paymentsProgress, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
