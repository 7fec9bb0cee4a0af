/*
 * Holds typed references to the five required views of the screen_warning_bottom_sheet layout,
 * wrapped around its LinearLayout root. The inflate overloads build the layout and pass the root
 * to bind. bind finds each child by ID, in the order close icon, title, content, action button,
 * secondary button. It either returns the full holder or throws, naming the first ID it could not
 * find.
 */
package ru.zenrolio.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_warning_bottom_sheet, in the generated form. */
public final class ScreenWarningBottomSheetBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final android.widget.ImageView closeIcon;
  public final android.widget.TextView title;
  public final android.widget.TextView content;
  public final ru.zenrolio.ui.views.buttons.ButtonView actionButton;
  public final ru.zenrolio.ui.views.buttons.ButtonView secondaryButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null.
   */
  private ScreenWarningBottomSheetBinding(android.widget.LinearLayout rootView, android.widget.ImageView closeIcon, android.widget.TextView title, android.widget.TextView content, ru.zenrolio.ui.views.buttons.ButtonView actionButton, ru.zenrolio.ui.views.buttons.ButtonView secondaryButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.title = title;
    this.content = content;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenWarningBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenWarningBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The optional addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_warning_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenWarningBottomSheetBinding bind(View rootView) {
    int id;
    // Each null check breaks out of this block with id set to the failing ID. Falling through to
    // the return means every view was found.
    missingId: {
      id = R.id.close_icon;
      android.widget.ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.content;
      android.widget.TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.action_button;
      ru.zenrolio.ui.views.buttons.ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      ru.zenrolio.ui.views.buttons.ButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      return new ScreenWarningBottomSheetBinding((android.widget.LinearLayout) rootView, closeIcon, title, content, actionButton, secondaryButton);
    }
    // Reached only after a break. The resource name of the first missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
