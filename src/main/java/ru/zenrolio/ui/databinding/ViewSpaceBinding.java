/*
 * Wraps a layout whose only referenced view is its root: bind rejects a null root with a
 * NullPointerException whose message is rootView, and otherwise returns a binding whose getRoot
 * yields that same view.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ViewSpaceBinding implements ViewBinding {
  public final View rootView;

  public ViewSpaceBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSpaceBinding((View) rootView);
  }
}
