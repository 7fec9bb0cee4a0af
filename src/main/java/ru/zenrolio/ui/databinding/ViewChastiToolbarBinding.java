/*
 * Gives typed access to the toolbar children found under a given root: two titles, two
 * ButtonWithIconView buttons and two images. Without an inflate method, the caller hands an
 * existing view to bind. bind checks the six ids one after another and either builds the holder or
 * throws for the first missing one. The holder keeps only references and adds no behaviour.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;
import ru.zenrolio.ui.views.buttons.ButtonWithIconView;

public final class ViewChastiToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView fullfillToolbarTitle;

  @NonNull
  public final ButtonWithIconView leftButtonOfToolbarLayout;

  @NonNull
  public final ButtonWithIconView rightButtonOfToolbarLayout;

  @NonNull
  public final TextView shortwidthToolbarTitle;

  @NonNull
  public final ImageView toolbarButtonImageRight;

  @NonNull
  public final ImageView toolbarTitleImage;

  /**
   * Takes the seven views in field order and stores them unchecked; bind is the route that ensures
   * they exist.
   */
  public ViewChastiToolbarBinding(@NonNull View rootView, @NonNull TextView fullfillToolbarTitle, @NonNull ButtonWithIconView leftButtonOfToolbarLayout, @NonNull ButtonWithIconView rightButtonOfToolbarLayout, @NonNull TextView shortwidthToolbarTitle, @NonNull ImageView toolbarButtonImageRight, @NonNull ImageView toolbarTitleImage) {
    this.rootView = rootView;
    this.fullfillToolbarTitle = fullfillToolbarTitle;
    this.leftButtonOfToolbarLayout = leftButtonOfToolbarLayout;
    this.rightButtonOfToolbarLayout = rightButtonOfToolbarLayout;
    this.shortwidthToolbarTitle = shortwidthToolbarTitle;
    this.toolbarButtonImageRight = toolbarButtonImageRight;
    this.toolbarTitleImage = toolbarTitleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChastiToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block groups the lookups so that any missing view exits to one shared throw,
    // with id left on that view.
    missingId: {
      id = R.id.fullfill_toolbar_title;
      TextView fullfillToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullfillToolbarTitle == null) {
        break missingId;
      }

      id = R.id.left_button_of_toolbar_layout;
      // The lookup's generic result is cast to ButtonWithIconView on assignment, so a view of
      // another class under this id throws ClassCastException here.
      ButtonWithIconView leftButtonOfToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonOfToolbarLayout == null) {
        break missingId;
      }

      id = R.id.right_button_of_toolbar_layout;
      ButtonWithIconView rightButtonOfToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonOfToolbarLayout == null) {
        break missingId;
      }

      id = R.id.shortwidth_toolbar_title;
      TextView shortwidthToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortwidthToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_button_image_right;
      ImageView toolbarButtonImageRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonImageRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title_image;
      ImageView toolbarTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleImage == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the (View) cast cannot fail.
      return new ViewChastiToolbarBinding((View) rootView, fullfillToolbarTitle, leftButtonOfToolbarLayout, rightButtonOfToolbarLayout, shortwidthToolbarTitle, toolbarButtonImageRight, toolbarTitleImage);
    }
    // The message names the first id, in lookup order, that was not found; for example, it ends in
    // id/toolbar_title_image if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
