/*
 * Gives typed, null-free access to the views of layout screen_schedule under a FrameLayout root.
 * Both inflate overloads end in bind, which looks up each required view once and either returns a
 * complete binding or throws. Code holding a binding can therefore use every field without checks.
 */
package ru.zenrolio.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_schedule, in the generated form. */
public final class ScreenScheduleBinding implements ViewBinding {
  /**
   * Reachable both directly and through getRoot, whose covariant return spares callers a cast; the
   * cast in bind means the layout's root must be a FrameLayout.
   */
  public final android.widget.FrameLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final androidx.recyclerview.widget.RecyclerView scheduleList;
  public final ru.zenrolio.ui.views.buttons.ButtonView buttonSchedulePay;
  public final android.widget.ProgressBar scheduleLoader;

  private ScreenScheduleBinding(android.widget.FrameLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, androidx.recyclerview.widget.RecyclerView scheduleList, ru.zenrolio.ui.views.buttons.ButtonView buttonSchedulePay, android.widget.ProgressBar scheduleLoader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scheduleList = scheduleList;
    this.buttonSchedulePay = buttonSchedulePay;
    this.scheduleLoader = scheduleLoader;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so its layout params can still be
    // applied to root while attaching is left to addView below; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenScheduleBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing id in lookup
    // order; with both toolbar and schedule_list missing, only toolbar is reported.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.schedule_list;
      androidx.recyclerview.widget.RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }
      id = R.id.button_schedule_pay;
      ru.zenrolio.ui.views.buttons.ButtonView buttonSchedulePay = ViewBindings.findChildViewById(rootView, id);
      if (buttonSchedulePay == null) {
        break missingId;
      }
      id = R.id.schedule_loader;
      android.widget.ProgressBar scheduleLoader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLoader == null) {
        break missingId;
      }
      return new ScreenScheduleBinding((android.widget.FrameLayout) rootView, toolbar, scheduleList, buttonSchedulePay, scheduleLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
