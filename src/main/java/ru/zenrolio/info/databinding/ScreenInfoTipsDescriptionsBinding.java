/*
 * Gives typed access to the screen_info_tips_descriptions layout: a toolbar above a RecyclerView.
 * The inflate overloads inflate the layout and hand the root to bind. bind finds both children by
 * id and either wraps them with the root or throws, naming the id that was missing. The root must
 * be a LinearLayout.
 */
package ru.zenrolio.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_info_tips_descriptions, in the generated form. */
public final class ScreenInfoTipsDescriptionsBinding implements ViewBinding {
  /**
   * This is the layout's top view, which getRoot returns for attaching the screen.
   */
  public final android.widget.LinearLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private ScreenInfoTipsDescriptionsBinding(android.widget.LinearLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenInfoTipsDescriptionsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ScreenInfoTipsDescriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means inflate returns the layout root, so bind receives
    // the root rather than the parent. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.screen_info_tips_descriptions, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenInfoTipsDescriptionsBinding bind(View rootView) {
    int id;
    // The lookups run in order: toolbar, then recycler_view. The first one that returns null jumps
    // out of the block with id still set to that view's id. For example, a missing toolbar is
    // reported before recycler_view is ever searched.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, which throws a ClassCastException if bind receives any
      // other view type.
      return new ScreenInfoTipsDescriptionsBinding((android.widget.LinearLayout) rootView, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
