/*
 * Gives typed access to the screen_merchant layout: a toolbar, a pull-to-refresh container, the
 * item list and a progress bar. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all four children by id in a fixed order. It returns a binding only if every
 * one is found, and otherwise throws with the name of the first missing id. The root must be a
 * FrameLayout.
 */
package ru.zenrolio.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_merchant, in the generated form. */
public final class ScreenMerchantBinding implements ViewBinding {
  /**
   * This is the top view of the layout, and getRoot returns it.
   */
  public final android.widget.FrameLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView listOfItems;
  public final android.widget.ProgressBar shopsProgress;

  private ScreenMerchantBinding(android.widget.FrameLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView listOfItems, android.widget.ProgressBar shopsProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.listOfItems = listOfItems;
    this.shopsProgress = shopsProgress;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenMerchantBinding inflate(LayoutInflater inflater) {
    // Passing no parent leaves the root's XML layout parameters unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  public static ScreenMerchantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root itself. The manual
    // addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.screen_merchant, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true. Otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenMerchantBinding bind(View rootView) {
    int id;
    // The children are checked in order: toolbar, refresh_layout, list_of_items, shops_progress. A
    // null result breaks out of the block with id naming that view. For example, if only the
    // progress bar is absent, the first three lookups succeed and the error names shops_progress.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      // findChildViewById searches the whole tree under rootView, so the list can be nested inside
      // the refresh layout and still be found.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.list_of_items;
      androidx.recyclerview.widget.RecyclerView listOfItems = ViewBindings.findChildViewById(rootView, id);
      if (listOfItems == null) {
        break missingId;
      }
      id = R.id.shops_progress;
      android.widget.ProgressBar shopsProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopsProgress == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, which throws a ClassCastException if the layout's top
      // view is a different type.
      return new ScreenMerchantBinding((android.widget.FrameLayout) rootView, toolbar, refreshLayout, listOfItems, shopsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
