/*
 * Exposes two texts and an image of an inflated layout through final fields. bind looks them up by
 * resource id below the root in the order first text, image, second text, and constructs the
 * binding only when all three are non-null.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPartsForShopsBinding implements ViewBinding {
  public final View rootView;

  public final TextView firstText;

  public final ImageView image;

  public final TextView secondText;

  public ViewPartsForShopsBinding(View rootView, TextView firstText,
      ImageView image, TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.image = image;
    this.secondText = secondText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Any missing child ends the labeled block early; the shared code after it throws a
   * NullPointerException carrying that child's resource name.
   */
  public static ViewPartsForShopsBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362246;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362419;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363088;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ViewPartsForShopsBinding(rootView, firstText, image, secondText);
    }
    // If both the image and secondText are absent, the message names the image, because its lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
