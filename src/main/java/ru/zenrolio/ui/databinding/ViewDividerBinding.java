/*
 * Wraps a root view with no child lookups. bind only rejects a null root, throwing a
 * NullPointerException with the message "rootView", then stores the root as given.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDividerBinding((View) rootView);
  }
}
