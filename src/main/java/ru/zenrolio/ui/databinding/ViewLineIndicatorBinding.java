/*
 * Holds no views: the empty constructor stores nothing, getRoot returns null, and there is no bind
 * method.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewLineIndicatorBinding implements ViewBinding {
  public ViewLineIndicatorBinding() {
  }

  @Override
  public View getRoot() {
    return null;
  }
}
