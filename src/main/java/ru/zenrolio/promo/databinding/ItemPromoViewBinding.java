/*
 * Binds the item_promo_view layout, whose views are inflated directly into a caller-supplied
 * parent. bind is then run against that parent. The binding's root is therefore the parent itself,
 * and getRoot() returns that container. bind searches it for an icon and a title by id. It throws,
 * naming the resource, as soon as one is missing.
 */
package ru.zenrolio.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout item_promo_view, in the generated form. */
public final class ItemPromoViewBinding implements ViewBinding {
  /**
   * Declared as plain View because bind stores whatever view it receives without casting it.
   */
  public final android.view.View rootView;

  public final android.widget.ImageView itemPromoViewIcon;
  public final android.widget.TextView itemPromoViewTitle;

  private ItemPromoViewBinding(android.view.View rootView, android.widget.ImageView itemPromoViewIcon, android.widget.TextView itemPromoViewTitle) {
    this.rootView = rootView;
    this.itemPromoViewIcon = itemPromoViewIcon;
    this.itemPromoViewTitle = itemPromoViewTitle;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  public static ItemPromoViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected by name before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no flag attaches the layout's views to it at once.
    inflater.inflate(R.layout.item_promo_view, parent);
    // Binds the parent rather than a returned view, so the lookups search the children just added.
    return bind(parent);
  }

  public static ItemPromoViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_promo_view_icon;
      android.widget.ImageView itemPromoViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPromoViewIcon == null) {
        break missingId;
      }
      id = R.id.item_promo_view_title;
      android.widget.TextView itemPromoViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPromoViewTitle == null) {
        break missingId;
      }
      return new ItemPromoViewBinding(rootView, itemPromoViewIcon, itemPromoViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
