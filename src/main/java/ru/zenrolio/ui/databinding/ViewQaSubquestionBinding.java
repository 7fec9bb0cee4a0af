package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewQaSubquestionBinding implements ViewBinding {
  public final View rootView;

  public final TextView text;

  /**
   * The argument order is text first, then root, unlike the other bindings here.
   */
  public ViewQaSubquestionBinding(TextView text, View rootView) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
