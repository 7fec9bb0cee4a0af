/*
 * Inflates and binds the refunds information layout: a toolbar, a title TextView, a description
 * TextView and a ButtonView under a LinearLayout root. inflate() builds the tree from
 * R.layout.screen_info_refunds and delegates to bind(). bind() fills the public final fields, or
 * throws an exception naming the first id it cannot find.
 */
package ru.zenrolio.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_info_refunds, in the generated form. */
public final class ScreenInfoRefundsBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final android.widget.TextView refundsTitle;
  public final android.widget.TextView refundsDescription;
  public final ru.zenrolio.ui.views.buttons.ButtonView button;

  private ScreenInfoRefundsBinding(android.widget.LinearLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, android.widget.TextView refundsTitle, android.widget.TextView refundsDescription, ru.zenrolio.ui.views.buttons.ButtonView button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refundsTitle = refundsTitle;
    this.refundsDescription = refundsDescription;
    this.button = button;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenInfoRefundsBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the root's layout attributes
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  public static ScreenInfoRefundsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is this layout's root rather than
    // parent. Attaching is done by addView below, when asked for.
    View root = inflater.inflate(R.layout.screen_info_refunds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView. A rootView that is not a ViewGroup makes the toolbar
   * lookup fail first.
   */
  public static ScreenInfoRefundsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.refunds_title;
      android.widget.TextView refundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundsTitle == null) {
        break missingId;
      }
      id = R.id.refunds_description;
      android.widget.TextView refundsDescription = ViewBindings.findChildViewById(rootView, id);
      if (refundsDescription == null) {
        break missingId;
      }
      id = R.id.button;
      ru.zenrolio.ui.views.buttons.ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new ScreenInfoRefundsBinding((android.widget.LinearLayout) rootView, toolbar, refundsTitle, refundsDescription, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id in toolbar, title, description, button order that could not
    // be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
