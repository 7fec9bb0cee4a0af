/*
 * Holds direct references to the label, icon and title views of an inflated layout. The static
 * bind method looks up each child by id under a given root. It either builds the holder with all
 * three views or throws, naming the first id it could not find. getRoot hands back the root the
 * holder was bound to.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdvantageOfSubscriptionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public AdvantageOfSubscriptionViewBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantageOfSubscriptionViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the last lookup tried, so a null icon leaves id at R.id.icon for the message.
    missingId: {
      id = 2131362237;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdvantageOfSubscriptionViewBinding(rootView, label, icon, title);
    }
    // Reached only through a break. The resource name of the failing id becomes the exception
    // text, so a missing title is reported by its id's name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
