/*
 * Implements ViewBinding with no view fields, and getRoot always returns null.
 */
package ru.zenrolio.scoring.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ScreenMobileIdLoadingBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
