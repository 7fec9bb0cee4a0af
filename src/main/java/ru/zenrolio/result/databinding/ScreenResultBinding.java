/*
 * Gives typed access to the views of the screen_result layout. Either inflate overload builds the
 * view tree from the layout and hands its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up the nine required child views by ID in a fixed order and wraps
 * them, together with the root, in one holder whose fields never change. If any required view is
 * absent, binding stops at the first missing ID and throws instead of returning a partly filled
 * object.
 */
package ru.zenrolio.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_result, in the generated form. */
public final class ScreenResultBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; getRoot returns
   * this same instance.
   */
  public final android.widget.LinearLayout rootView;

  public final android.widget.LinearLayout content;
  public final ru.zenrolio.ui.views.ResultView resultView;
  public final android.widget.LinearLayout beforeHeaderContainer;
  public final android.widget.TextView headerText;
  public final android.widget.LinearLayout beforeContentContainer;
  public final android.widget.TextView resultContentText;
  public final android.widget.LinearLayout resultItemsVerticalContainer;
  public final ru.zenrolio.ui.views.buttons.ButtonView mainButton;
  public final ru.zenrolio.ui.views.buttons.ButtonView resultButtonSecondary;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; none of the fields
   * can be null.
   */
  private ScreenResultBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout content, ru.zenrolio.ui.views.ResultView resultView, android.widget.LinearLayout beforeHeaderContainer, android.widget.TextView headerText, android.widget.LinearLayout beforeContentContainer, android.widget.TextView resultContentText, android.widget.LinearLayout resultItemsVerticalContainer, ru.zenrolio.ui.views.buttons.ButtonView mainButton, ru.zenrolio.ui.views.buttons.ButtonView resultButtonSecondary) {
    this.rootView = rootView;
    this.content = content;
    this.resultView = resultView;
    this.beforeHeaderContainer = beforeHeaderContainer;
    this.headerText = headerText;
    this.beforeContentContainer = beforeContentContainer;
    this.resultContentText = resultContentText;
    this.resultItemsVerticalContainer = resultItemsVerticalContainer;
    this.mainButton = mainButton;
    this.resultButtonSecondary = resultButtonSecondary;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  public static ScreenResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view. Attachment is done separately below, so the new root, not the
    // parent, is what gets bound. With attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.screen_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenResultBinding bind(View rootView) {
    int id;
    // The labeled block gives all lookups a single exit. Each failed check breaks out with id
    // still holding the ID that was not found, so the code after the block can report it. Lookups
    // run top to bottom, so when several views are missing only the first in this order is named;
    // for example, with both content and header_text missing, the message names content.
    missingId: {
      id = R.id.content;
      android.widget.LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.result_view;
      ru.zenrolio.ui.views.ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }
      id = R.id.before_header_container;
      android.widget.LinearLayout beforeHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (beforeHeaderContainer == null) {
        break missingId;
      }
      id = R.id.header_text;
      android.widget.TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.before_content_container;
      android.widget.LinearLayout beforeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (beforeContentContainer == null) {
        break missingId;
      }
      id = R.id.result_content_text;
      android.widget.TextView resultContentText = ViewBindings.findChildViewById(rootView, id);
      if (resultContentText == null) {
        break missingId;
      }
      id = R.id.result_items_vertical_container;
      android.widget.LinearLayout resultItemsVerticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultItemsVerticalContainer == null) {
        break missingId;
      }
      id = R.id.main_button;
      ru.zenrolio.ui.views.buttons.ButtonView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }
      id = R.id.result_button_secondary;
      ru.zenrolio.ui.views.buttons.ButtonView resultButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (resultButtonSecondary == null) {
        break missingId;
      }
      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ScreenResultBinding((android.widget.LinearLayout) rootView, content, resultView, beforeHeaderContainer, headerText, beforeContentContainer, resultContentText, resultItemsVerticalContainer, mainButton, resultButtonSecondary);
    }
    // getResourceName turns the numeric ID back into its full resource name, so a missing
    // header_text is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
