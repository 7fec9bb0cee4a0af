package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * Wraps a chip layout. It has no bind method, so instances come only from the constructor.
 */
public final class ViewChipAnimationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Chip chip;

  /**
   * divider is accepted but not stored, so it cannot be reached through this binding.
   */
  public ViewChipAnimationBinding(@NonNull View rootView, @NonNull Chip chip,
      @NonNull View divider) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
