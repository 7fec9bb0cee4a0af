/*
 * Wraps an already inflated progress block: a Material LinearProgressIndicator with start and end
 * TextViews, plus a title and a status TextView. Instances come from bind, run on an existing view
 * tree, or from the constructor. The fields are final, so a binding keeps pointing at the views
 * found when it was made.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.zenrolio.ui.R;

public final class ViewProgressPaymentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView endProgress;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView startProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  public ViewProgressPaymentBinding(@NonNull View rootView, @NonNull TextView endProgress, @NonNull LinearProgressIndicator progressBar, @NonNull TextView startProgress, @NonNull TextView title, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.endProgress = endProgress;
    this.progressBar = progressBar;
    this.startProgress = startProgress;
    this.title = title;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order. The first missing id breaks out with id still holding it,
    // so only that view is reported. For example, a tree lacking both title and tv_status reports
    // title. A found view of the wrong class throws ClassCastException at its typed assignment,
    // such as a plain ProgressBar under progress_bar.
    missingId: {
      id = R.id.end_progress;
      TextView endProgress = ViewBindings.findChildViewById(rootView, id);
      if (endProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_progress;
      TextView startProgress = ViewBindings.findChildViewById(rootView, id);
      if (startProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The caller's view is kept as the root as is; only the children come from the lookups.
      return new ViewProgressPaymentBinding((View) rootView, endProgress, progressBar, startProgress, title, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
