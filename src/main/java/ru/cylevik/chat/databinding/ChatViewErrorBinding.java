/*
 * Binds the error view layout, a title, a description and a retry button under a LinearLayout, to
 * typed fields. inflate builds the layout unattached, adds it to the parent on request and passes
 * the root to bind. bind finds the three children in order and throws with the name of the first
 * one missing.
 */
package ru.cylevik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cylevik.chat.R;

/**
 * View binding of layout chat_view_error, written in the form the view binding generator gives.
 */
public final class ChatViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleView;

  private ChatViewErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView descriptionView, @NonNull Button retryButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionView = descriptionView;
    this.retryButton = retryButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only lends layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself cast to LinearLayout, so container and getRoot return the
      // same view; since it needs no lookup, it can never be the one reported missing.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run description, retry button, title; id keeps the one last tried, so a layout
      // lacking only the retry button names retry_button in the error.
      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ChatViewErrorBinding((LinearLayout) rootView, container, descriptionView, retryButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
