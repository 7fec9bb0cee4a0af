/*
 * Looks up eleven children under the root in a fixed order, keeping ten in fields and checking an
 * ImageView only for presence. The first null result leaves the chain through a labelled break.
 * The ID that was being searched becomes a resource name in the NullPointerException message. On
 * success every kept view is passed to the constructor by position.
 */
package ru.zenrolio.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.zenrolio.ui.views.buttons.ButtonView;

/**
 * Binding for a limit block: a buttonRescoringIncrease, a limitCardSection, a progress indicator and several text labels,
 * all required by bind.
 */
public final class ViewLimitPaymentsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ButtonView buttonRescoringIncrease;

  @NonNull
  public final ConstraintLayout limitCardSection;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView limitLabel;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView remainingLabel;

  @NonNull
  public final TextView usedLabel;

  @NonNull
  public final TextView value;

  /**
   * amount is declared first among the fields but passed last, matching its place as the final
   * lookup in bind. Seven parameters are TextViews, so swapping two of them still compiles; calls
   * must follow this order exactly.
   */
  public ViewLimitPaymentsBinding(@NonNull View rootView, @NonNull ButtonView buttonRescoringIncrease,
      @NonNull ConstraintLayout limitCardSection, @NonNull TextView label,
      @NonNull TextView limitLabel, @NonNull TextView percentLabel,
      @NonNull LinearProgressIndicator progress, @NonNull TextView remainingLabel,
      @NonNull TextView usedLabel, @NonNull TextView value, @NonNull TextView amount) {
    this.rootView = rootView;
    this.amount = amount;
    this.buttonRescoringIncrease = buttonRescoringIncrease;
    this.limitCardSection = limitCardSection;
    this.label = label;
    this.limitLabel = limitLabel;
    this.percentLabel = percentLabel;
    this.progress = progress;
    this.remainingLabel = remainingLabel;
    this.usedLabel = usedLabel;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitPaymentsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the missing child. For
    // example, if progress is absent, the message carries its resource name and the later lookups
    // never run.
    int id;
    missingId: {
      id = 2131362023;
      ButtonView buttonRescoringIncrease = ViewBindings.findChildViewById(rootView, 2131362023);
      if (buttonRescoringIncrease == null) {
        break missingId;
      }

      id = 2131362538;
      ConstraintLayout limitCardSection = ViewBindings.findChildViewById(rootView, 2131362538);
      if (limitCardSection == null) {
        break missingId;
      }

      // This view is required to exist but is not stored, so a layout without it fails bind even
      // though the binding never exposes it.
      id = 2131362539;
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131362539);
      if (icon == null) {
        break missingId;
      }

      id = 2131362540;
      TextView label = ViewBindings.findChildViewById(rootView, 2131362540);
      if (label == null) {
        break missingId;
      }

      id = 2131362541;
      TextView limitLabel = ViewBindings.findChildViewById(rootView, 2131362541);
      if (limitLabel == null) {
        break missingId;
      }

      id = 2131362542;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, 2131362542);
      if (percentLabel == null) {
        break missingId;
      }

      id = 2131362543;
      // The result is cast to LinearProgressIndicator on assignment, so a view with this ID of
      // another class throws ClassCastException rather than the missing-view error.
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, 2131362543);
      if (progress == null) {
        break missingId;
      }

      id = 2131362544;
      TextView remainingLabel = ViewBindings.findChildViewById(rootView, 2131362544);
      if (remainingLabel == null) {
        break missingId;
      }

      id = 2131362545;
      TextView usedLabel = ViewBindings.findChildViewById(rootView, 2131362545);
      if (usedLabel == null) {
        break missingId;
      }

      id = 2131362546;
      TextView value = ViewBindings.findChildViewById(rootView, 2131362546);
      if (value == null) {
        break missingId;
      }

      id = 2131362980;
      TextView amount = ViewBindings.findChildViewById(rootView, 2131362980);
      if (amount == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order: amount goes
      // last, after value.
      return new ViewLimitPaymentsBinding(rootView, buttonRescoringIncrease, limitCardSection, label, limitLabel,
          percentLabel, progress, remainingLabel, usedLabel, value, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
