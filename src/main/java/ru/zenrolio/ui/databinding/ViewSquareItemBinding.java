/*
 * Holds a ConstraintLayout root with three ImageViews and a FrameLayout, all passed in by the
 * caller. Nothing here looks views up by id, so the caller is responsible for handing in the right
 * instances. getRoot returns the root as ConstraintLayout instead of View.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.zenrolio.ui.R;

public final class ViewSquareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView squareItemImage1;

  @NonNull
  public final ImageView squareItemImage2;

  @NonNull
  public final ImageView squareItemImage3;

  @NonNull
  public final FrameLayout squareItem3;

  public ViewSquareItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView squareItemImage1, @NonNull ImageView squareItemImage2, @NonNull ImageView squareItemImage3, @NonNull FrameLayout squareItem3) {
    this.rootView = rootView;
    this.squareItemImage1 = squareItemImage1;
    this.squareItemImage2 = squareItemImage2;
    this.squareItemImage3 = squareItemImage3;
    this.squareItem3 = squareItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
