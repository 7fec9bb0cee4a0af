/*
 * Wraps a root that must be a TouchInterceptingRecyclerView, with no child lookups. bind throws a
 * NullPointerException for a null root and otherwise casts it, so a plain RecyclerView fails with
 * ClassCastException. getRoot returns the narrowed type, so callers need no cast.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.zenrolio.ui.nested_recycler_view.TouchInterceptingRecyclerView;

public final class ViewListItemsInterceptTouchBinding implements ViewBinding {
  @NonNull
  public final TouchInterceptingRecyclerView rootView;

  public ViewListItemsInterceptTouchBinding(@NonNull TouchInterceptingRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TouchInterceptingRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemsInterceptTouchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewListItemsInterceptTouchBinding((TouchInterceptingRecyclerView) rootView);
  }
}
