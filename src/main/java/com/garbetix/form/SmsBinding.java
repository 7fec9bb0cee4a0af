/*
 * Bind-only view binding for fragment_sms: with no inflate method, callers pass a root inflated
 * elsewhere and bind resolves all seven required children, keeping each under a final field for
 * the binding's life.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbetix.form.core.SmsPinField;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout fragment_sms: its ConstraintLayout root and the views SmsFragment reaches by id.
 */
public final class SmsBinding implements ViewBinding {
    /**
     * The same ConstraintLayout that bind received and getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public final FrameLayout progress;

    public final CircularProgressIndicator progressIndicator;

    /**
     * Typed as SmsPinField, so the pin_field view in the layout must be that class or the
     * assignment from the lookup fails with ClassCastException.
     */
    public final SmsPinField pinField;

    public final TextView timer;

    public final TextView timerLabel;

    public final TextView repeat;

    public SmsBinding(
        ConstraintLayout rootView,
        Toolbar toolbar,
        FrameLayout progress,
        CircularProgressIndicator progressIndicator,
        SmsPinField pinField,
        TextView timer,
        TextView timerLabel,
        TextView repeat
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progress = progress;
        this.progressIndicator = progressIndicator;
        this.pinField = pinField;
        this.timer = timer;
        this.timerLabel = timerLabel;
        this.repeat = repeat;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run from toolbar to repeat and the first absent id is the one reported; the root must
     * be a ConstraintLayout for the final cast, and toolbar must be the AppCompat Toolbar class.
     */
    public static SmsBinding bind(View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) throw missing(rootView, R.id.toolbar);
        FrameLayout progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress == null) throw missing(rootView, R.id.progress);
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
        if (progressIndicator == null) throw missing(rootView, R.id.progress_indicator);
        SmsPinField pinField = ViewBindings.findChildViewById(rootView, R.id.pin_field);
        if (pinField == null) throw missing(rootView, R.id.pin_field);
        TextView timer = ViewBindings.findChildViewById(rootView, R.id.timer);
        if (timer == null) throw missing(rootView, R.id.timer);
        TextView timerLabel = ViewBindings.findChildViewById(rootView, R.id.timer_label);
        if (timerLabel == null) throw missing(rootView, R.id.timer_label);
        TextView repeat = ViewBindings.findChildViewById(rootView, R.id.repeat);
        if (repeat == null) throw missing(rootView, R.id.repeat);
        return new SmsBinding((ConstraintLayout) rootView, toolbar, progress, progressIndicator, pinField, timer,
            timerLabel, repeat);
    }

    /**
     * Returns the exception for bind to throw; getResourceName turns the numeric id into its full
     * resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
