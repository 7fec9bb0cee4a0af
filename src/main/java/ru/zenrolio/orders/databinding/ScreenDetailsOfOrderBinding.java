/*
 * Inflates and binds the order details layout, exposing its twelve views as public final fields:
 * toolbar, progress bar, shop and order text fields, three sum cards and the orders list.
 * inflate() creates the view tree from R.layout.screen_details_of_order and passes its root to
 * bind(). bind() looks each id up in order and fails fast on the first absent one. Callers either
 * inflate here or bind an existing root, and in both cases every field is non-null once a binding
 * is returned.
 */
package ru.zenrolio.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_details_of_order, in the generated form. */
public final class ScreenDetailsOfOrderBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot(); both give the same LinearLayout that bind() received.
   */
  public final android.widget.LinearLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final android.widget.ProgressBar orderProgress;
  public final android.widget.TextView shopTitle;
  public final android.widget.TextView dateOfOrder;
  public final android.widget.TextView idOrder;
  public final android.widget.TextView markerActiveStatus;
  public final android.widget.TextView markerTitleShop;
  public final android.widget.TextView markerAmountPfPayment;
  /**
   * The three sum cards share one view type, so only their ids tell them apart during lookup.
   */
  public final ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval totalSum;
  public final ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval completedSum;
  public final ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval needPaySum;
  public final androidx.recyclerview.widget.RecyclerView ordersList;

  private ScreenDetailsOfOrderBinding(android.widget.LinearLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, android.widget.ProgressBar orderProgress, android.widget.TextView shopTitle, android.widget.TextView dateOfOrder, android.widget.TextView idOrder, android.widget.TextView markerActiveStatus, android.widget.TextView markerTitleShop, android.widget.TextView markerAmountPfPayment, ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval totalSum, ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval completedSum, ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval needPaySum, androidx.recyclerview.widget.RecyclerView ordersList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.orderProgress = orderProgress;
    this.shopTitle = shopTitle;
    this.dateOfOrder = dateOfOrder;
    this.idOrder = idOrder;
    this.markerActiveStatus = markerActiveStatus;
    this.markerTitleShop = markerTitleShop;
    this.markerAmountPfPayment = markerAmountPfPayment;
    this.totalSum = totalSum;
    this.completedSum = completedSum;
    this.needPaySum = needPaySum;
    this.ordersList = ordersList;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenDetailsOfOrderBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout params declared on the XML root
    // element.
    return inflate(inflater, null, false);
  }

  public static ScreenDetailsOfOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which
    // bind() needs for its LinearLayout cast. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.screen_details_of_order, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view. rootView must be a LinearLayout whose descendants include
   * all twelve ids, otherwise this throws.
   */
  public static ScreenDetailsOfOrderBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still holding the id just tried,
    // so the message names the first missing view in this order. For example, if only need_pay_sum
    // is absent, the ten earlier lookups succeed and the message names need_pay_sum.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.order_progress;
      android.widget.ProgressBar orderProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderProgress == null) {
        break missingId;
      }
      id = R.id.shop_title;
      android.widget.TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }
      id = R.id.date_of_order;
      android.widget.TextView dateOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (dateOfOrder == null) {
        break missingId;
      }
      id = R.id.id_order;
      android.widget.TextView idOrder = ViewBindings.findChildViewById(rootView, id);
      if (idOrder == null) {
        break missingId;
      }
      id = R.id.marker_active_status;
      android.widget.TextView markerActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (markerActiveStatus == null) {
        break missingId;
      }
      id = R.id.marker_title_shop;
      android.widget.TextView markerTitleShop = ViewBindings.findChildViewById(rootView, id);
      if (markerTitleShop == null) {
        break missingId;
      }
      id = R.id.marker_amount_pf_payment;
      android.widget.TextView markerAmountPfPayment = ViewBindings.findChildViewById(rootView, id);
      if (markerAmountPfPayment == null) {
        break missingId;
      }
      id = R.id.total_sum;
      ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }
      id = R.id.completed_sum;
      ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval completedSum = ViewBindings.findChildViewById(rootView, id);
      if (completedSum == null) {
        break missingId;
      }
      id = R.id.need_pay_sum;
      ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval needPaySum = ViewBindings.findChildViewById(rootView, id);
      if (needPaySum == null) {
        break missingId;
      }
      id = R.id.orders_list;
      androidx.recyclerview.widget.RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }
      return new ScreenDetailsOfOrderBinding((android.widget.LinearLayout) rootView, toolbar, orderProgress, shopTitle, dateOfOrder, idOrder, markerActiveStatus, markerTitleShop, markerAmountPfPayment, totalSum, completedSum, needPaySum, ordersList);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
