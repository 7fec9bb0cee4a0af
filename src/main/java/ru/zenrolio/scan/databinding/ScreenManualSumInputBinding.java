/*
 * Binds screen_manual_sum_input: a LinearLayout root holding a ChastiToolbarView, a
 * NestedScrollView container, title and description texts, an NSPKInfoPaymentCardView, an
 * InputView and a ButtonView. inflate creates the tree, attaches it if asked and then calls bind.
 * bind checks the seven IDs in order and returns one holder with all of them, or throws for the
 * first one that is missing.
 */
package ru.zenrolio.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_manual_sum_input, in the generated form. */
public final class ScreenManualSumInputBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  /**
   * Lookups search the descendants of the root, so views nested inside this scroll container are
   * found the same way as direct children.
   */
  public final androidx.core.widget.NestedScrollView container;
  public final android.widget.TextView titleView;
  public final android.widget.TextView descriptionView;
  public final ru.zenrolio.ui.views.layouts.NSPKInfoPaymentCardView nspkCard;
  public final ru.zenrolio.ui.views.inputs.InputView inputView;
  public final ru.zenrolio.ui.views.buttons.ButtonView button;

  /**
   * Called only from bind once all seven lookups have succeeded, so no field is null.
   */
  private ScreenManualSumInputBinding(android.widget.LinearLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, androidx.core.widget.NestedScrollView container, android.widget.TextView titleView, android.widget.TextView descriptionView, ru.zenrolio.ui.views.layouts.NSPKInfoPaymentCardView nspkCard, ru.zenrolio.ui.views.inputs.InputView inputView, ru.zenrolio.ui.views.buttons.ButtonView button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.nspkCard = nspkCard;
    this.inputView = inputView;
    this.button = button;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenManualSumInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenManualSumInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment waits for the explicit addView, which needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.screen_manual_sum_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenManualSumInputBinding bind(View rootView) {
    int id;
    // Every lookup breaks to the same exit with id naming what was missing. For instance, without
    // nspk_card the toolbar, container, title and description checks pass, and the input_view and
    // button lookups never run.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.container;
      androidx.core.widget.NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.title_view;
      android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.description_view;
      android.widget.TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.nspk_card;
      ru.zenrolio.ui.views.layouts.NSPKInfoPaymentCardView nspkCard = ViewBindings.findChildViewById(rootView, id);
      if (nspkCard == null) {
        break missingId;
      }
      id = R.id.input_view;
      ru.zenrolio.ui.views.inputs.InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      id = R.id.button;
      ru.zenrolio.ui.views.buttons.ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new ScreenManualSumInputBinding((android.widget.LinearLayout) rootView, toolbar, container, titleView, descriptionView, nspkCard, inputView, button);
    }
    // The resource name, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
