/*
 * Keeps the two TextViews found under type_offline and type_online below a root, so callers reach
 * them without their own lookups. bind either finds both and builds the binding, or throws naming
 * the first one it could not find.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;

public final class ViewTypeMerchantBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView typeOffline;

  @NonNull
  public final TextView typeOnline;

  public ViewTypeMerchantBinding(@NonNull View rootView, @NonNull TextView typeOffline, @NonNull TextView typeOnline) {
    this.rootView = rootView;
    this.typeOffline = typeOffline;
    this.typeOnline = typeOnline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeMerchantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // type_offline is checked first, so a root with neither view reports type_offline. A root
      // that is not a ViewGroup fails here too, because there is nothing below it to search.
      id = R.id.type_offline;
      TextView typeOffline = ViewBindings.findChildViewById(rootView, id);
      if (typeOffline == null) {
        break missingId;
      }

      id = R.id.type_online;
      TextView typeOnline = ViewBindings.findChildViewById(rootView, id);
      if (typeOnline == null) {
        break missingId;
      }

      return new ViewTypeMerchantBinding((View) rootView, typeOffline, typeOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
