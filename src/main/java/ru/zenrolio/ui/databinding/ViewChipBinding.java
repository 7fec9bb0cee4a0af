/*
 * Binds a layout whose only required child is a Chip. bind finds it by ID and keeps it with the
 * root, or throws a NullPointerException naming the missing resource.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

public final class ViewChipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Chip chip;

  public ViewChipBinding(@NonNull View rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Chip chip = ViewBindings.findChildViewById(rootView, 2131362162);
      if (chip == null) {
        // id is assigned only on this path, which is the only way to reach the throw below, so it
        // is always set when read there.
        id = 2131362162;
        break missingId;
      }
      return new ViewChipBinding(rootView, chip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
