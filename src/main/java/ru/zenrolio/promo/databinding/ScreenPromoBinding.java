/*
 * Holds typed references to the views of the screen_promo layout. The inflate overloads create the
 * layout, optionally attach it and hand the root to bind. bind looks up seven children, including
 * the promo items container and the apply button, by id in a fixed order. The first missing one
 * aborts the binding with an exception naming its resource. The result keeps only final
 * references, so it belongs to one inflated tree.
 */
package ru.zenrolio.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_promo, in the generated form. */
public final class ScreenPromoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class. A different root type would
   * throw ClassCastException during binding.
   */
  public final android.widget.FrameLayout rootView;

  public final android.widget.ImageView imagePromoShapesBackground;
  public final android.widget.ImageView screenPromoHeaderBack;
  public final android.widget.ImageView imagePromoCard;
  public final android.widget.TextView screenPromoTitle;
  public final android.widget.TextView screenPromoDescription;
  public final android.widget.LinearLayout promoItemsContainer;
  public final ru.zenrolio.ui.views.buttons.ButtonView screenPromoButtonApply;

  private ScreenPromoBinding(android.widget.FrameLayout rootView, android.widget.ImageView imagePromoShapesBackground, android.widget.ImageView screenPromoHeaderBack, android.widget.ImageView imagePromoCard, android.widget.TextView screenPromoTitle, android.widget.TextView screenPromoDescription, android.widget.LinearLayout promoItemsContainer, ru.zenrolio.ui.views.buttons.ButtonView screenPromoButtonApply) {
    this.rootView = rootView;
    this.imagePromoShapesBackground = imagePromoShapesBackground;
    this.screenPromoHeaderBack = screenPromoHeaderBack;
    this.imagePromoCard = imagePromoCard;
    this.screenPromoTitle = screenPromoTitle;
    this.screenPromoDescription = screenPromoDescription;
    this.promoItemsContainer = promoItemsContainer;
    this.screenPromoButtonApply = screenPromoButtonApply;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenPromoBinding inflate(LayoutInflater inflater) {
    // The root inflated this way has no parent, so it gets no container layout params and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ScreenPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root. Attaching is left to the
    // addView call, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.screen_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPromoBinding bind(View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it at the first missing view in this
    // order. For example, with the first three images present but screen_promo_title absent, the
    // message names screen_promo_title. The description, container and button are then never
    // looked up.
    missingId: {
      id = R.id.image_promo_shapes_background;
      android.widget.ImageView imagePromoShapesBackground = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoShapesBackground == null) {
        break missingId;
      }
      id = R.id.screen_promo_header_back;
      android.widget.ImageView screenPromoHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (screenPromoHeaderBack == null) {
        break missingId;
      }
      id = R.id.image_promo_card;
      android.widget.ImageView imagePromoCard = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoCard == null) {
        break missingId;
      }
      id = R.id.screen_promo_title;
      android.widget.TextView screenPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenPromoTitle == null) {
        break missingId;
      }
      id = R.id.screen_promo_description;
      android.widget.TextView screenPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (screenPromoDescription == null) {
        break missingId;
      }
      id = R.id.promo_items_container;
      android.widget.LinearLayout promoItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoItemsContainer == null) {
        break missingId;
      }
      id = R.id.screen_promo_button_apply;
      ru.zenrolio.ui.views.buttons.ButtonView screenPromoButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (screenPromoButtonApply == null) {
        break missingId;
      }
      // Reached only when all seven views were found; the cast is the last point where binding can
      // fail.
      return new ScreenPromoBinding((android.widget.FrameLayout) rootView, imagePromoShapesBackground, screenPromoHeaderBack, imagePromoCard, screenPromoTitle, screenPromoDescription, promoItemsContainer, screenPromoButtonApply);
    }
    // Only a break reaches here, and getResourceName turns the failing numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
