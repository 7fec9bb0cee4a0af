/*
 * Wraps a settings-row view in typed references: bind finds a barrier, a SwitchMaterial and a
 * TextView under the root, then either returns a binding holding the root, switch and text view,
 * or throws a NullPointerException naming the first view it could not find.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvevan.android.push_lite.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewSettingItemBinding implements ViewBinding {
  public final View rootView;

  public final SwitchMaterial toggle;

  public final TextView title;

  public ViewSettingItemBinding(View rootView, SwitchMaterial toggle, TextView title) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSettingItemBinding bind(View rootView) {
    // id holds the resource id of the view that could not be found.
    int id;
    // Each failed lookup stores its id and leaves this block, so the lines after it run only on
    // failure and report one id. With the barrier present but the switch absent, the message names
    // the switch's resource and the title is never searched.
    missingId: {
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }

      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, 2131363020);
      if (toggle == null) {
        id = 2131363020;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, androidx.loader.R.id.title);
      if (title == null) {
        id = androidx.loader.R.id.title;
        break missingId;
      }

      return new ViewSettingItemBinding((View) rootView, toggle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
