package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as ConstraintLayout so callers can use its layout API without a cast. Only the
 * root and text are stored.
 */
public final class ViewPinPadBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView text;

  public ViewPinPadBinding(ConstraintLayout rootView, TextView digit0, TextView digit1,
      TextView digit2, TextView digit3, TextView digit4,
      TextView digit5, TextView digit6, TextView digit7,
      TextView digit8, TextView digit9, ImageView icon,
      TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
