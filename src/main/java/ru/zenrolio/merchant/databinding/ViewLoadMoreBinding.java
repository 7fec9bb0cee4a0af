/*
 * Gives typed access to the view_load_more layout, whose children are inflated straight into a
 * caller's container. inflate adds them to the given parent and then binds that parent. The
 * binding's root is therefore the parent, and bind only has to find the load_more_text view under
 * it.
 */
package ru.zenrolio.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of the merge layout view_load_more, in the generated form. */
public final class ViewLoadMoreBinding implements ViewBinding {
  /**
   * This holds the parent the layout was merged into, not a view of the layout's own.
   */
  public final android.view.View rootView;

  public final android.widget.TextView loadMoreText;

  private ViewLoadMoreBinding(android.view.View rootView, android.widget.TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreText = loadMoreText;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  public static ViewLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout has no root of its own, so its children can only be inflated into an existing
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children directly to parent.
    inflater.inflate(R.layout.view_load_more, parent);
    // bind receives parent because, after merging, the text view is one of parent's children.
    return bind(parent);
  }

  public static ViewLoadMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.load_more_text;
      android.widget.TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }
      return new ViewLoadMoreBinding((android.view.View) rootView, loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
