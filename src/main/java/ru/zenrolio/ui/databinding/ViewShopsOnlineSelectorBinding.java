package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root must be a ConstraintLayout. bind casts it only after all five children are found, so a
 * wrong root type surfaces as ClassCastException rather than the missing-view error.
 */
public final class ViewShopsOnlineSelectorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout selectOzon;

  public final FrameLayout selectWb;

  public final FrameLayout selectYandex;

  public final TextView storeSelectorFirstLabel;

  public final TextView storeSelectorSecondLabel;

  /**
   * The three FrameLayouts share a type, and so do the two labels. Arguments are matched by
   * position only, so swapping them compiles and binds the wrong views.
   */
  public ViewShopsOnlineSelectorBinding(ConstraintLayout rootView,
      FrameLayout selectOzon, FrameLayout selectWb,
      FrameLayout selectYandex, TextView storeSelectorFirstLabel,
      TextView storeSelectorSecondLabel) {
    this.rootView = rootView;
    this.selectOzon = selectOzon;
    this.selectWb = selectWb;
    this.selectYandex = selectYandex;
    this.storeSelectorFirstLabel = storeSelectorFirstLabel;
    this.storeSelectorSecondLabel = storeSelectorSecondLabel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks children in field order. When several are absent, only the first one is named.
   */
  public static ViewShopsOnlineSelectorBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    missingId: {
      FrameLayout selectOzon = ViewBindings.findChildViewById(rootView, 2131362933);
      if (selectOzon == null) {
        id = 2131362933;
        break missingId;
      }

      FrameLayout selectWb = ViewBindings.findChildViewById(rootView, 2131362934);
      if (selectWb == null) {
        id = 2131362934;
        break missingId;
      }

      FrameLayout selectYandex = ViewBindings.findChildViewById(rootView, 2131362936);
      if (selectYandex == null) {
        id = 2131362936;
        break missingId;
      }

      TextView storeSelectorFirstLabel = ViewBindings.findChildViewById(rootView, 2131363065);
      if (storeSelectorFirstLabel == null) {
        id = 2131363065;
        break missingId;
      }

      TextView storeSelectorSecondLabel = ViewBindings.findChildViewById(rootView, 2131363066);
      if (storeSelectorSecondLabel == null) {
        id = 2131363066;
        break missingId;
      }

      return new ViewShopsOnlineSelectorBinding((ConstraintLayout) rootView, selectOzon, selectWb,
          selectYandex, storeSelectorFirstLabel, storeSelectorSecondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
