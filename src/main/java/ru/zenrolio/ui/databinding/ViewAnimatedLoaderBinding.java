/*
 * Implements ViewBinding with no fields and no bind method; getRoot returns null for every
 * instance.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewAnimatedLoaderBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
