/*
 * Gives typed access to the subscription details screen: a toolbar with subscription and tariff
 * titles, a recycler for the details, a pay button and a loader. bind resolves six required
 * children in order and throws for the first absent one. Both inflate overloads end in bind, and
 * the binding keeps only these final references.
 */
package ru.zenrolio.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.subscriptions.R;
import ru.zenrolio.ui.views.AnimatedLoaderView;
import ru.zenrolio.ui.views.ChastiToolbarView;
import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ScreenSubscriptionsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final TextView toolbarSubscriptionTitle;

  @NonNull
  public final TextView toolbarTariffTitle;

  @NonNull
  public final RecyclerView detailsRecycler;

  @NonNull
  public final ButtonView payButton;

  @NonNull
  public final AnimatedLoaderView loaderView;

  private ScreenSubscriptionsDetailsBinding(@NonNull FrameLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull TextView toolbarSubscriptionTitle, @NonNull TextView toolbarTariffTitle, @NonNull RecyclerView detailsRecycler, @NonNull ButtonView payButton, @NonNull AnimatedLoaderView loaderView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSubscriptionTitle = toolbarSubscriptionTitle;
    this.toolbarTariffTitle = toolbarTariffTitle;
    this.detailsRecycler = detailsRecycler;
    this.payButton = payButton;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSubscriptionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSubscriptionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to the inflater while attachment is off lets layout params come from parent
    // without attaching yet. The explicit addView then attaches when requested and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.screen_subscriptions_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSubscriptionsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes any failed lookup jump straight to the error path below. id is
    // updated before each lookup, so if toolbar_tariff_title is missing, the message names that
    // view and details_recycler, pay_button and loader_view are never searched.
    missingId: {
      id = R.id.toolbar;
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subscription_title;
      TextView toolbarSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_tariff_title;
      TextView toolbarTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTariffTitle == null) {
        break missingId;
      }

      id = R.id.details_recycler;
      RecyclerView detailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecycler == null) {
        break missingId;
      }

      id = R.id.pay_button;
      ButtonView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.loader_view;
      AnimatedLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must be this layout's FrameLayout root
      // for the cast to pass.
      return new ScreenSubscriptionsDetailsBinding((FrameLayout) rootView, toolbar, toolbarSubscriptionTitle, toolbarTariffTitle, detailsRecycler, payButton, loaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as NullPointerException, with the resource name of the missing id
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
