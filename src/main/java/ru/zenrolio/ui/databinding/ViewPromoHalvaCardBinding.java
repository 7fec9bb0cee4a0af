/*
 * Binds the title and subtitle of an inflated layout whose root is a ConstraintLayout. bind
 * requires an image, the title and the subtitle by resource id under the root, keeps only the two
 * texts, and casts the root before building the binding.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPromoHalvaCardBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the plain View roots of the other bindings here; getRoot
   * still returns it as a View.
   */
  public final ConstraintLayout rootView;

  public final TextView title;

  public final TextView subtitle;

  public ViewPromoHalvaCardBinding(ConstraintLayout rootView,
      TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewPromoHalvaCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362421;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363094;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363100;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another class passes the
      // missing-view checks and then fails with ClassCastException here.
      return new ViewPromoHalvaCardBinding((ConstraintLayout) rootView, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
