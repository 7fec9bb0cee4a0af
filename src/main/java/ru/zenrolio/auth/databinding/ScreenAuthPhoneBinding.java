/*
 * Binds the five views of the phone-entry screen under a LinearLayout root and exposes them as
 * non-null fields. bind() resolves the toolbar, title, phone input, recycler and button in that
 * order and throws on the first one missing, naming its id.
 */
package ru.zenrolio.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ru.zenrolio.ui.views.ChastiToolbarView;
import ru.zenrolio.ui.views.buttons.ButtonView;
import ru.zenrolio.ui.views.inputs.InputView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.auth.R;

/**
 * Binding for screen_auth_phone.xml.
 */
public final class ScreenAuthPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final InputView phone;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView button;

  /**
   * Only bind() calls this, after checking each view against null.
   */
  private ScreenAuthPhoneBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull TextView title, @NonNull InputView phone, @NonNull RecyclerView recycler, @NonNull ButtonView button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.phone = phone;
    this.recycler = recycler;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAuthPhoneBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup past the labeled block, so the error names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.phone;
      InputView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is found like any other view; its adapter and layout manager are not set
      // here.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout.
      return new ScreenAuthPhoneBinding((LinearLayout) rootView, toolbar, title, phone, recycler, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the button ends here with a message carrying the resource name
    // of R.id.button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
