/*
 * Implements the ViewBinding interface for the onboarding view through a single getRoot method.
 */
package ru.zenrolio.onboarding.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewOnboardBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
