/*
 * Binds a row holding a CheckBox, a text, a DividerView, an ExpandableLayout, an expandedIcon
 * ImageView and a RecyclerView. bind looks up seven children in a fixed order, starting with a
 * Barrier that must exist but is not kept. It stops at the first missing child and throws a
 * NullPointerException naming that child's resource. The found views, together with the root, fill
 * the binding's final fields.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvevan.android.push_lite.R;

import ru.zenrolio.ui.views.DividerView;
import ru.zenrolio.ui.views.layouts.ExpandableLayout;

public final class ViewCheckboxTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView expandedIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  /**
   * text comes second here although its field is declared last. Arguments are matched by position,
   * so every call must follow this parameter order.
   */
  public ViewCheckboxTextBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull TextView text, @NonNull DividerView divider,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView expandedIcon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.text = text;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.expandedIcon = expandedIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxTextBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check breaks out of the block it still holds
    // the ID of the missing view.
    int id;
    missingId: {
      // The barrier and checkbox IDs come from library R classes rather than literals, but they
      // are checked in the same chain as the numeric IDs.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = androidx.appcompat.R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, androidx.appcompat.R.id.checkbox);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362237;
      TextView text = ViewBindings.findChildViewById(rootView, 2131362237);
      if (text == null) {
        break missingId;
      }

      id = 2131362288;
      DividerView divider = ViewBindings.findChildViewById(rootView, 2131362288);
      if (divider == null) {
        break missingId;
      }

      id = 2131362326;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, 2131362326);
      if (expandableLayout == null) {
        break missingId;
      }

      id = 2131362327;
      ImageView expandedIcon = ViewBindings.findChildViewById(rootView, 2131362327);
      if (expandedIcon == null) {
        break missingId;
      }

      id = 2131362821;
      // The result of findChildViewById is cast to the declared type on assignment. A view with
      // this ID but of another class therefore throws ClassCastException instead of the
      // missing-view message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362821);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewCheckboxTextBinding(rootView, checkBox, text, divider, expandableLayout, expandedIcon,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
