/*
 * Gives typed access to the views of the screen_info_description layout: a toolbar, a title text,
 * a content text and a button. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id. It either builds the binding from all four views
 * or throws, naming the first id it could not find. The root is cast to LinearLayout, so the
 * layout's top element must be one.
 */
package ru.zenrolio.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_info_description, in the generated form. */
public final class ScreenInfoDescriptionBinding implements ViewBinding {
  /**
   * This is the layout's top view, which getRoot returns. Callers set it as a screen's content or
   * add it to a container.
   */
  public final android.widget.LinearLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final android.widget.TextView infoDescriptionTitle;
  public final android.widget.TextView infoDescriptionContent;
  public final ru.zenrolio.ui.views.buttons.ButtonView infoDescriptionButton;

  private ScreenInfoDescriptionBinding(android.widget.LinearLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, android.widget.TextView infoDescriptionTitle, android.widget.TextView infoDescriptionContent, ru.zenrolio.ui.views.buttons.ButtonView infoDescriptionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.infoDescriptionTitle = infoDescriptionTitle;
    this.infoDescriptionContent = infoDescriptionContent;
    this.infoDescriptionButton = infoDescriptionButton;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters have nothing to be created against, and the
   * view is left unattached.
   */
  public static ScreenInfoDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenInfoDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards. That way inflate
    // returns the layout root instead of the parent, so bind always gets the root. The parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.screen_info_description, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenInfoDescriptionBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path. id always holds
    // the id being looked up at that moment. For example, if the title is missing, the error names
    // info_description_title, and the content and button are never checked.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.info_description_title;
      android.widget.TextView infoDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionTitle == null) {
        break missingId;
      }
      id = R.id.info_description_content;
      android.widget.TextView infoDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionContent == null) {
        break missingId;
      }
      id = R.id.info_description_button;
      ru.zenrolio.ui.views.buttons.ButtonView infoDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionButton == null) {
        break missingId;
      }
      // This cast throws a ClassCastException if the view passed to bind is not a LinearLayout.
      return new ScreenInfoDescriptionBinding((android.widget.LinearLayout) rootView, toolbar, infoDescriptionTitle, infoDescriptionContent, infoDescriptionButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
