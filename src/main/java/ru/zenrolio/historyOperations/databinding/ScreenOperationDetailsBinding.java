/*
 * Gives typed access to the operation details screen, either by inflating it or by binding an
 * existing tree. Every path ends in bind, which requires all three children by id and throws,
 * naming the first one absent. The resulting object holds only references, fixed at construction,
 * with the FrameLayout root exposed as a public field.
 */
package ru.zenrolio.historyOperations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_operation_details, in the generated form. */
public final class ScreenOperationDetailsBinding implements ViewBinding {
  public final android.widget.FrameLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView operationDetailsToolbarView;
  public final androidx.recyclerview.widget.RecyclerView operationDetailsRecyclerView;
  public final android.widget.ProgressBar operationDetailsProgressBar;

  private ScreenOperationDetailsBinding(android.widget.FrameLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView operationDetailsToolbarView, androidx.recyclerview.widget.RecyclerView operationDetailsRecyclerView, android.widget.ProgressBar operationDetailsProgressBar) {
    this.rootView = rootView;
    this.operationDetailsToolbarView = operationDetailsToolbarView;
    this.operationDetailsRecyclerView = operationDetailsRecyclerView;
    this.operationDetailsProgressBar = operationDetailsProgressBar;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenOperationDetailsBinding inflate(LayoutInflater inflater) {
    // Builds a detached view: the parent is null and nothing is attached, so the caller adds the
    // root to a container later if needed.
    return inflate(inflater, null, false);
  }

  public static ScreenOperationDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true it must be
    // non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.screen_operation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenOperationDetailsBinding bind(View rootView) {
    // Lookups stop at the first miss. If only operation_details_progress_bar is absent, both
    // earlier views are found first, and the message ends in id/operation_details_progress_bar.
    int id;
    missingId: {
      id = R.id.operation_details_toolbar_view;
      ru.zenrolio.ui.views.ChastiToolbarView operationDetailsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsToolbarView == null) {
        break missingId;
      }
      id = R.id.operation_details_recycler_view;
      androidx.recyclerview.widget.RecyclerView operationDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsRecyclerView == null) {
        break missingId;
      }
      id = R.id.operation_details_progress_bar;
      android.widget.ProgressBar operationDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailsProgressBar == null) {
        break missingId;
      }
      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new ScreenOperationDetailsBinding((android.widget.FrameLayout) rootView, operationDetailsToolbarView, operationDetailsRecyclerView, operationDetailsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
