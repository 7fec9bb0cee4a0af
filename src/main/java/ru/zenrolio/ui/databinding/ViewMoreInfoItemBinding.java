/*
 * Binds an info row with an icon, a subtitle and a title. bind first checks a barrier and a
 * divider, which must exist but are not kept, then the three stored views. The first null result
 * throws a NullPointerException with its resource name.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvevan.android.push_lite.R;

public final class ViewMoreInfoItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ViewMoreInfoItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // The divider is requested as a plain View, unlike the DividerView type used for the same ID
      // in ViewCheckboxTextBinding, so any view class satisfies it here.
      id = 2131362288;
      View divider = ViewBindings.findChildViewById(rootView, 2131362288);
      if (divider == null) {
        break missingId;
      }

      id = androidx.loader.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, androidx.loader.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // subtitle is found by the library's text ID, so whichever TextView carries that ID in the
      // layout is the one exposed as subtitle.
      id = androidx.loader.R.id.text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, androidx.loader.R.id.text);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363049;
      TextView title = ViewBindings.findChildViewById(rootView, 2131363049);
      if (title == null) {
        break missingId;
      }

      return new ViewMoreInfoItemBinding(rootView, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
