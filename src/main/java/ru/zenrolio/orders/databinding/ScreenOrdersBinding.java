/*
 * Inflates and binds the orders list layout: a toolbar, active and archived status titles, a
 * progress bar, an empty view, a promo LinearLayout with two texts, a SwipeRefreshLayout and the
 * RecyclerView. inflate() builds the tree from R.layout.screen_orders and hands its root to
 * bind(). bind() resolves the ten ids in field order and returns a binding only when all of them
 * are found. The screen code can then switch between loading, empty and list states through these
 * fields without further lookups.
 */
package ru.zenrolio.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_orders, in the generated form. */
public final class ScreenOrdersBinding implements ViewBinding {
  /**
   * The same object getRoot() returns. bind() sets it from the passed view after casting that view
   * to LinearLayout.
   */
  public final android.widget.LinearLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final android.widget.TextView titleActiveStatus;
  public final android.widget.TextView titleArchivedStatus;
  public final android.widget.ProgressBar ordersProgress;
  public final ru.zenrolio.ui.views.CommonEmptyView ordersEmptyView;
  /**
   * Typed as LinearLayout but bound on its own. first_text and second_text are found by searching
   * from rootView, not from this view.
   */
  public final android.widget.LinearLayout viewPromoHalva;
  public final android.widget.TextView firstText;
  public final android.widget.TextView secondText;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView ordersList;

  private ScreenOrdersBinding(android.widget.LinearLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, android.widget.TextView titleActiveStatus, android.widget.TextView titleArchivedStatus, android.widget.ProgressBar ordersProgress, ru.zenrolio.ui.views.CommonEmptyView ordersEmptyView, android.widget.LinearLayout viewPromoHalva, android.widget.TextView firstText, android.widget.TextView secondText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView ordersList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleActiveStatus = titleActiveStatus;
    this.titleArchivedStatus = titleArchivedStatus;
    this.ordersProgress = ordersProgress;
    this.ordersEmptyView = ordersEmptyView;
    this.viewPromoHalva = viewPromoHalva;
    this.firstText = firstText;
    this.secondText = secondText;
    this.refreshLayout = refreshLayout;
    this.ordersList = ordersList;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenOrdersBinding inflate(LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the root's layout attributes from the XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  public static ScreenOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind() needs. parent, when given,
    // still provides the layout params.
    View root = inflater.inflate(R.layout.screen_orders, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all ten ids among its descendants. Otherwise a
   * NullPointerException names the first missing id, or a ClassCastException signals a view of the
   * wrong type.
   */
  public static ScreenOrdersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.title_active_status;
      android.widget.TextView titleActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleActiveStatus == null) {
        break missingId;
      }
      id = R.id.title_archived_status;
      android.widget.TextView titleArchivedStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleArchivedStatus == null) {
        break missingId;
      }
      id = R.id.orders_progress;
      android.widget.ProgressBar ordersProgress = ViewBindings.findChildViewById(rootView, id);
      if (ordersProgress == null) {
        break missingId;
      }
      id = R.id.orders_empty_view;
      ru.zenrolio.ui.views.CommonEmptyView ordersEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ordersEmptyView == null) {
        break missingId;
      }
      id = R.id.view_promo_halva;
      android.widget.LinearLayout viewPromoHalva = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoHalva == null) {
        break missingId;
      }
      id = R.id.first_text;
      android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // ordersList is found by searching the whole tree from rootView, so it is located wherever
      // it sits under refresh_layout or the root.
      id = R.id.orders_list;
      androidx.recyclerview.widget.RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }
      return new ScreenOrdersBinding((android.widget.LinearLayout) rootView, toolbar, titleActiveStatus, titleArchivedStatus, ordersProgress, ordersEmptyView, viewPromoHalva, firstText, secondText, refreshLayout, ordersList);
    }
    // id still holds the id of the failed lookup, for example orders_empty_view if the fifth
    // lookup returned null. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
