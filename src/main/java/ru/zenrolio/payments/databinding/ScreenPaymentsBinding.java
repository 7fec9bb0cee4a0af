/*
 * Holds typed references to the views of the screen_payments layout. The inflate overloads build
 * the layout, optionally attach it to a parent and pass the root to bind. bind looks up six child
 * views by id and throws as soon as one is absent. The object holds only these final references,
 * so it is tied to the single view tree it was bound to.
 */
package ru.zenrolio.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_payments, in the generated form. */
public final class ScreenPaymentsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it. A layout whose root is another type
   * fails with ClassCastException there.
   */
  public final android.widget.FrameLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final android.widget.ProgressBar paymentsProgress;
  public final ru.zenrolio.ui.views.CommonEmptyView emptyView;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView paymentsRecyclerView;
  public final android.widget.ProgressBar loaderView;

  private ScreenPaymentsBinding(android.widget.FrameLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, android.widget.ProgressBar paymentsProgress, ru.zenrolio.ui.views.CommonEmptyView emptyView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView paymentsRecyclerView, android.widget.ProgressBar loaderView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.paymentsProgress = paymentsProgress;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.loaderView = loaderView;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenPaymentsBinding inflate(LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ScreenPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is left to addView below. attachToParent set to true with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.screen_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPaymentsBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view in this
    // order. For example, if toolbar is found but payments_progress is not, the message names
    // payments_progress and the later ids are never checked.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.payments_progress;
      android.widget.ProgressBar paymentsProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentsProgress == null) {
        break missingId;
      }
      id = R.id.empty_view;
      ru.zenrolio.ui.views.CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.payments_recycler_view;
      androidx.recyclerview.widget.RecyclerView paymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }
      id = R.id.loader_view;
      android.widget.ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      return new ScreenPaymentsBinding((android.widget.FrameLayout) rootView, toolbar, paymentsProgress, emptyView, refreshLayout, paymentsRecyclerView, loaderView);
    }
    // Reached only through a break; getResourceName turns the numeric id into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
