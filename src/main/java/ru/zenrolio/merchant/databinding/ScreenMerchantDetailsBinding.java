/*
 * Gives typed access to the screen_merchant_details layout: a toolbar, a RecyclerView, a button
 * and a progress bar. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by id, in order. It either wraps all four with the root or throws,
 * naming the first id it could not resolve. The top view must be a FrameLayout, because bind casts
 * it.
 */
package ru.zenrolio.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_merchant_details, in the generated form. */
public final class ScreenMerchantDetailsBinding implements ViewBinding {
  /**
   * This is the layout's top view, and getRoot returns it when the screen is attached.
   */
  public final android.widget.FrameLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final ru.zenrolio.ui.views.buttons.ButtonView buttonMovingToMerchant;
  public final android.widget.ProgressBar shopsProgress;

  private ScreenMerchantDetailsBinding(android.widget.FrameLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, androidx.recyclerview.widget.RecyclerView recyclerView, ru.zenrolio.ui.views.buttons.ButtonView buttonMovingToMerchant, android.widget.ProgressBar shopsProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.buttonMovingToMerchant = buttonMovingToMerchant;
    this.shopsProgress = shopsProgress;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenMerchantDetailsBinding inflate(LayoutInflater inflater) {
    // Without a parent, the XML layout parameters of the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ScreenMerchantDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of the parent, so bind
    // gets the right view. Attaching happens separately below.
    View root = inflater.inflate(R.layout.screen_merchant_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, otherwise this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenMerchantDetailsBinding bind(View rootView) {
    int id;
    // The lookups run toolbar, recycler_view, button_moving_to_merchant, then shops_progress. The
    // first null result leaves the block with id set to that view. For example, if the button is
    // missing, the error names button_moving_to_merchant and shops_progress is never looked up.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.button_moving_to_merchant;
      ru.zenrolio.ui.views.buttons.ButtonView buttonMovingToMerchant = ViewBindings.findChildViewById(rootView, id);
      if (buttonMovingToMerchant == null) {
        break missingId;
      }
      id = R.id.shops_progress;
      android.widget.ProgressBar shopsProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopsProgress == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, which throws a ClassCastException if bind is handed a
      // view of another type.
      return new ScreenMerchantDetailsBinding((android.widget.FrameLayout) rootView, toolbar, recyclerView, buttonMovingToMerchant, shopsProgress);
    }
    // getResourceName gives the package:type/name form of the missing id, which is more useful in
    // the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
