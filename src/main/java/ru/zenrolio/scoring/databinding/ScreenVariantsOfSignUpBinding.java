/*
 * Binds layout screen_variants_of_sign_up, a LinearLayout root holding a toolbar, a RecyclerView
 * and a button, to final fields. The inflate overloads create the tree and delegate to bind. bind
 * succeeds only if all three ids are present, and otherwise throws naming the first absent one.
 */
package ru.zenrolio.scoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import ru.zenrolio.ui.views.ChastiToolbarView;
import ru.zenrolio.ui.views.buttons.ButtonView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.scoring.R;

public final class ScreenVariantsOfSignUpBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; getRoot is the only way to reach the root, and it already
   * returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ButtonView button;

  private ScreenVariantsOfSignUpBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull RecyclerView recyclerView, @NonNull ButtonView button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenVariantsOfSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenVariantsOfSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater returns the layout's own root rather than
    // the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.screen_variants_of_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenVariantsOfSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go toolbar, recycler_view, button; because id is assigned first, the message after a
    // break names exactly the view that was not found.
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

      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ScreenVariantsOfSignUpBinding((LinearLayout) rootView, toolbar, recyclerView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
