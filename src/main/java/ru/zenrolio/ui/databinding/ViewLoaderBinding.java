/*
 * Holds the single hourglass image found under the root passed to bind; bind returns the holder
 * when that id resolves and throws otherwise.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView vIconHourglass;

  public ViewLoaderBinding(@NonNull View rootView, @NonNull ImageView vIconHourglass) {
    this.rootView = rootView;
    this.vIconHourglass = vIconHourglass;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure always names v_icon_hourglass.
      id = R.id.v_icon_hourglass;
      ImageView vIconHourglass = ViewBindings.findChildViewById(rootView, id);
      if (vIconHourglass == null) {
        break missingId;
      }

      return new ViewLoaderBinding((View) rootView, vIconHourglass);
    }
    // The id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
