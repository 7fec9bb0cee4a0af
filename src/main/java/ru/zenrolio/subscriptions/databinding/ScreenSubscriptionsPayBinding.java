/*
 * Binds the subscriptions pay screen: a toolbar, a refresh container with a recycler, a pay button
 * and an AnimatedLoaderView held as logoAnimated. The inflate overloads build the tree and
 * delegate to bind. bind resolves the five children in order and wraps them with the FrameLayout
 * root, or throws naming the first id it could not find.
 */
package ru.zenrolio.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.subscriptions.R;
import ru.zenrolio.ui.views.AnimatedLoaderView;
import ru.zenrolio.ui.views.ChastiToolbarView;
import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ScreenSubscriptionsPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final SwipeRefreshLayout subscriptionPayRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ButtonView payButton;

  @NonNull
  public final AnimatedLoaderView logoAnimated;

  /**
   * Private: instances come only from bind, after every child has been found, which is why each
   * field can be marked non-null.
   */
  private ScreenSubscriptionsPayBinding(@NonNull FrameLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull SwipeRefreshLayout subscriptionPayRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull ButtonView payButton, @NonNull AnimatedLoaderView logoAnimated) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.subscriptionPayRefreshLayout = subscriptionPayRefreshLayout;
    this.recyclerView = recyclerView;
    this.payButton = payButton;
    this.logoAnimated = logoAnimated;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSubscriptionsPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSubscriptionsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. addView then attaches the root only if asked, and in that case
    // parent cannot be null.
    View root = inflater.inflate(R.layout.screen_subscriptions_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSubscriptionsPayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the error path with id still set. If pay_button is missing,
    // toolbar, the refresh layout and recycler_view were already found, and logo_animated is never
    // searched.
    missingId: {
      id = R.id.toolbar;
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.subscription_pay_refresh_layout;
      SwipeRefreshLayout subscriptionPayRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPayRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      ButtonView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.logo_animated;
      AnimatedLoaderView logoAnimated = ViewBindings.findChildViewById(rootView, id);
      if (logoAnimated == null) {
        break missingId;
      }

      return new ScreenSubscriptionsPayBinding((FrameLayout) rootView, toolbar, subscriptionPayRefreshLayout, recyclerView, payButton, logoAnimated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the missing view's resource name appended, so the failure
    // points at one id from this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
