/*
 * Creates or binds the history operations screen and exposes its views as typed fields. Both
 * inflate overloads end in bind, which resolves each required child by id in a fixed order and
 * throws on the first one missing. A root inflated elsewhere can go straight to bind. The fields
 * carry no nullness annotations and the root field is public, but every field is final and set
 * only by the private constructor.
 */
package ru.zenrolio.historyOperations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_history_operations, in the generated form. */
public final class ScreenHistoryOperationsBinding implements ViewBinding {
  public final android.widget.FrameLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final android.widget.TextView emptyScreenPlaceHolder;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.ProgressBar tipsDetailsProgress;

  private ScreenHistoryOperationsBinding(android.widget.FrameLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, android.widget.TextView emptyScreenPlaceHolder, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ProgressBar tipsDetailsProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emptyScreenPlaceHolder = emptyScreenPlaceHolder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.tipsDetailsProgress = tipsDetailsProgress;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenHistoryOperationsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ScreenHistoryOperationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only uses parent for layout params. The addView
    // below does the attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_history_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenHistoryOperationsBinding bind(View rootView) {
    // id tracks the lookup in progress. On a break it still holds the missing view's id, which
    // goes into the exception message. For example, a missing swipe_refresh_layout gives "Missing
    // required view with ID: <package>:id/swipe_refresh_layout".
    int id;
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.empty_screen_place_holder;
      android.widget.TextView emptyScreenPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenPlaceHolder == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tips_details_progress;
      android.widget.ProgressBar tipsDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (tipsDetailsProgress == null) {
        break missingId;
      }
      // The root must be a FrameLayout, not the LinearLayout the other bindings expect; anything
      // else throws ClassCastException.
      return new ScreenHistoryOperationsBinding((android.widget.FrameLayout) rootView, toolbar, emptyScreenPlaceHolder, swipeRefreshLayout, recyclerView, tipsDetailsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
