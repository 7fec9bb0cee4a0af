/*
 * Binds the subscription turn-off screen layout to typed references. inflate builds the view tree
 * and hands the root to bind. bind looks up eight required child views in a fixed order, then
 * either wraps them with the FrameLayout root or throws, naming the first one missing. The binding
 * holds nothing beyond these final references.
 */
package ru.zenrolio.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.subscriptions.R;
import ru.zenrolio.ui.views.AnimatedLoaderView;
import ru.zenrolio.ui.views.ResultView;
import ru.zenrolio.ui.views.buttons.ButtonView;

public final class ScreenSubscriptionTurnoffBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the layout's root FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final LinearLayout resultBottomCardView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ButtonView mainButton;

  @NonNull
  public final ButtonView secondaryButton;

  @NonNull
  public final AnimatedLoaderView loaderView;

  private ScreenSubscriptionTurnoffBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull ResultView resultView, @NonNull LinearLayout resultBottomCardView, @NonNull TextView headerText, @NonNull TextView contentText, @NonNull ButtonView mainButton, @NonNull ButtonView secondaryButton, @NonNull AnimatedLoaderView loaderView) {
    this.rootView = rootView;
    this.background = background;
    this.resultView = resultView;
    this.resultBottomCardView = resultBottomCardView;
    this.headerText = headerText;
    this.contentText = contentText;
    this.mainButton = mainButton;
    this.secondaryButton = secondaryButton;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSubscriptionTurnoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSubscriptionTurnoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root afterwards, so the returned root is
    // the layout's own FrameLayout rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.screen_subscription_turnoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSubscriptionTurnoffBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the first view not
    // found. For example, if result_view is absent, background has already been found, id holds
    // result_view's id and the remaining six lookups are skipped.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.result_view;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.result_bottom_card_view;
      LinearLayout resultBottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (resultBottomCardView == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.main_button;
      ButtonView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.loader_view;
      AnimatedLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's FrameLayout root; any other view fails here
      // with ClassCastException even when every child was found.
      return new ScreenSubscriptionTurnoffBinding((FrameLayout) rootView, background, resultView, resultBottomCardView, headerText, contentText, mainButton, secondaryButton, loaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
