package ru.zenrolio.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

public final class ViewTextInOvalBlueItemChipBinding implements ViewBinding {
  public final View rootView;

  public final ChipGroup chipGroupForItems;

  public ViewTextInOvalBlueItemChipBinding(View rootView,
      ChipGroup chipGroupForItems) {
    this.rootView = rootView;
    this.chipGroupForItems = chipGroupForItems;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a single required child, no labeled block is needed. A missing chipGroupForItems throws at once
   * with its resource name as the message.
   */
  public static ViewTextInOvalBlueItemChipBinding bind(View rootView) {
    ChipGroup chipGroupForItems = ViewBindings.findChildViewById(rootView, 2131362168);
    if (chipGroupForItems == null) {
      // The message has the form "Missing required view with ID: package:id/entry".
      String missingId = rootView.getResources().getResourceName(2131362168);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewTextInOvalBlueItemChipBinding(rootView, chipGroupForItems);
  }
}
