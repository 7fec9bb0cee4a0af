/*
 * Binds the subscriptions list screen. Its root is a LinearLayout holding a toolbar, a title, a
 * swipe-to-refresh container with its recycler, and an animated loader. inflate always goes
 * through bind, which finds the five children in declaration order and throws on the first missing
 * one.
 */
package ru.zenrolio.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.subscriptions.R;
import ru.zenrolio.ui.views.AnimatedLoaderView;
import ru.zenrolio.ui.views.ChastiToolbarView;

public final class ScreenSubscriptionsListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so callers of getRoot get that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AnimatedLoaderView animatedLoader;

  private ScreenSubscriptionsListBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull TextView title, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull AnimatedLoaderView animatedLoader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.animatedLoader = animatedLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSubscriptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSubscriptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself. Attachment happens only through the addView
    // below, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_subscriptions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSubscriptionsListBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked as toolbar, title, swipe_refresh_layout, recycler_view, animated_loader. A
    // missing recycler_view stops the search there: id holds that id, animated_loader is not
    // looked up, and the error names recycler_view.
    missingId: {
      id = R.id.toolbar;
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.animated_loader;
      AnimatedLoaderView animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the root of screen_subscriptions_list, or the cast
      // throws.
      return new ScreenSubscriptionsListBinding((LinearLayout) rootView, toolbar, title, swipeRefreshLayout, recyclerView, animatedLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, rather than the raw number, goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
