/*
 * Binds a layout with a Chip and a second plain View named viewAnimation. bind looks both up by
 * IDs from ru.zenrolio.ui.R, and the first one missing raises a NullPointerException carrying its
 * resource name.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import ru.zenrolio.ui.R;

public final class ViewChipAnimationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final View viewAnimation;

  public ViewChipAnimationBinding(@NonNull View rootView, @NonNull Chip chip, @NonNull View viewAnimation) {
    this.rootView = rootView;
    this.chip = chip;
    this.viewAnimation = viewAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup here passes id itself, so the ID reported on failure is always the one that
      // was searched.
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.view_animation;
      View viewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimation == null) {
        break missingId;
      }

      return new ViewChipAnimationBinding((View) rootView, chip, viewAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
