/*
 * Binds the welcome onboarding layout, giving the fragment typed access to three TextViews and a
 * ButtonView under a LinearLayout root. bind() resolves the four ids in order: head, grey head,
 * description, then the start button. It returns a binding only if all four are present. The first
 * absent view ends the search and is reported by name in a NullPointerException, and getRoot()
 * returns the same root that was bound.
 */
package ru.zenrolio.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import ru.zenrolio.ui.views.buttons.ButtonView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.onboarding.R;

/**
 * Binding for welcome_onboarding_fragment.xml.
 */
public final class WelcomeOnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textHeadGrey;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final ButtonView startPlayButton;

  private WelcomeOnboardingFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView textHead, @NonNull TextView textHeadGrey, @NonNull TextView textDescription, @NonNull ButtonView startPlayButton) {
    this.rootView = rootView;
    this.textHead = textHead;
    this.textHeadGrey = textHeadGrey;
    this.textDescription = textDescription;
    this.startPlayButton = startPlayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeOnboardingFragmentBinding bind(@NonNull View rootView) {
    // id needs no initial value because every path that reaches the error code below sets it just
    // before the lookup that failed.
    int id;
    missingId: {
      id = R.id.text_head;
      TextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      id = R.id.text_head_grey;
      TextView textHeadGrey = ViewBindings.findChildViewById(rootView, id);
      if (textHeadGrey == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.start_play_button;
      // If start_play_button in the layout is not a ButtonView, the generic lookup throws
      // ClassCastException here instead of breaking out to the missing-id path.
      ButtonView startPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (startPlayButton == null) {
        break missingId;
      }

      return new WelcomeOnboardingFragmentBinding((LinearLayout) rootView, textHead, textHeadGrey, textDescription, startPlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
