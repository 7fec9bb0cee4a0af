/*
 * Binds the bottomsheet_subscription layout: a LinearLayout root holding a button, an image and a
 * RecyclerView. inflate creates the views and forwards the root to bind. bind resolves the three
 * children by id in field order and stops at the first one that is absent.
 */
package ru.zenrolio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.ui.R;
import ru.zenrolio.ui.views.buttons.ButtonView;

public final class BottomsheetSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Performs no lookup of its own; bind is the path that guarantees the views exist.
   */
  public BottomsheetSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ButtonView buttonView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching; the explicit addView below attaches
    // instead and calls it on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, image, list, so a layout lacking several of them reports
    // button_view first.
    missingId: {
      id = R.id.button_view;
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BottomsheetSubscriptionBinding((LinearLayout) rootView, buttonView, imageView, recyclerView);
    }
    // A NullPointerException is thrown, not a resource error, and it carries the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
