/*
 * Exposes five children of an inflated layout: two texts, an ExpandableLayout, an image and a
 * LinearLayout. bind finds them by resource id below the root in field order and fails on the
 * first absent one with a NullPointerException. Every child it looks up is also stored, so the
 * binding matches the lookups one to one.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.views.layouts.ExpandableLayout;

public final class ViewQaBinding implements ViewBinding {
  public final View rootView;

  public final TextView questionText;

  public final ExpandableLayout expandableLayout;

  public final ImageView icon;

  public final LinearLayout contentLayout;

  public final TextView answerText;

  public ViewQaBinding(View rootView, TextView questionText,
      ExpandableLayout expandableLayout, ImageView icon,
      LinearLayout contentLayout, TextView answerText) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.expandableLayout = expandableLayout;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.answerText = answerText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each found view is cast to its declared type on assignment, so an id that points at a
   * different widget class, for example in place of the ExpandableLayout, throws
   * ClassCastException rather than the missing-view error.
   */
  public static ViewQaBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362804;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = 2131362805;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = 2131362806;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362807;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362808;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // Argument order equals lookup order, from the question text through to the answer text.
      return new ViewQaBinding(rootView, questionText, expandableLayout, icon, contentLayout,
          answerText);
    }
    // Example: if only contentLayout is missing, id is left at 2131362807 and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
