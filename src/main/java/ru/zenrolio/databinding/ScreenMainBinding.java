/*
 * Implements ViewBinding; getRoot returns null instead of a view.
 */
package ru.zenrolio.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ScreenMainBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
