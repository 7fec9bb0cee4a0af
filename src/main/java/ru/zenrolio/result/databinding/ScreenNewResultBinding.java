/*
 * Holds typed references to the views of the screen_new_result layout. The inflate overloads
 * create the layout, optionally attach it and hand the root to bind. bind resolves five children,
 * two images, two texts and a button, by id in a fixed order. The first missing one raises an
 * exception naming its resource. Only final references are kept, so the binding is tied to one
 * inflated view tree.
 */
package ru.zenrolio.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_new_result, in the generated form. */
public final class ScreenNewResultBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which bind enforces by casting the root. A root of another type fails
   * with ClassCastException.
   */
  public final android.widget.LinearLayout rootView;

  public final android.widget.ImageView openMainBtn;
  public final android.widget.ImageView image;
  public final android.widget.TextView title;
  public final android.widget.TextView descriptionTv;
  public final ru.zenrolio.ui.views.buttons.ButtonView goToShopBtn;

  private ScreenNewResultBinding(android.widget.LinearLayout rootView, android.widget.ImageView openMainBtn, android.widget.ImageView image, android.widget.TextView title, android.widget.TextView descriptionTv, ru.zenrolio.ui.views.buttons.ButtonView goToShopBtn) {
    this.rootView = rootView;
    this.openMainBtn = openMainBtn;
    this.image = image;
    this.title = title;
    this.descriptionTv = descriptionTv;
    this.goToShopBtn = goToShopBtn;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenNewResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenNewResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root without attaching it. Attaching happens only
    // through addView, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.screen_new_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenNewResultBinding bind(View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves the first missing view in this order. If
    // open_main_btn and image exist but title does not, the message names title and the two later
    // views are skipped.
    missingId: {
      id = R.id.open_main_btn;
      android.widget.ImageView openMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMainBtn == null) {
        break missingId;
      }
      id = R.id.image;
      android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description_tv;
      android.widget.TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.go_to_shop_btn;
      ru.zenrolio.ui.views.buttons.ButtonView goToShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToShopBtn == null) {
        break missingId;
      }
      // Reached only after all five views were found; the cast is the last check before the
      // binding is built.
      return new ScreenNewResultBinding((android.widget.LinearLayout) rootView, openMainBtn, image, title, descriptionTv, goToShopBtn);
    }
    // Entered only by a break; the resource name replaces the bare numeric id in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
