/*
 * Binds a layout whose root is itself a RecyclerView. bind rejects a null root with a
 * NullPointerException and then casts it, so a root of any other class throws ClassCastException.
 * getRoot returns the RecyclerView type directly.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewListItemsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public ViewListItemsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewListItemsBinding((RecyclerView) rootView);
  }
}
