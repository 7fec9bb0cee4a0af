/*
 * Holds five screen views that a caller finds and passes to the constructor. Unlike the layout
 * bindings beside it, it has no inflate or bind, so nothing here checks for missing views.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of garbetix_form_screen that the form screen updates; FormFragment looks them up.
 */
public final class FormViewBinding implements ViewBinding {
    /**
     * The root is kept as ConstraintLayout, but getRoot exposes it only as View, so callers that
     * need constraint APIs must use this field.
     */
    public final ConstraintLayout rootView;

    public final LinearProgressIndicator asyncProgress;

    public final FrameLayout progress;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public FormViewBinding(
        ConstraintLayout rootView,
        LinearProgressIndicator asyncProgress,
        FrameLayout progress,
        TabLayout tabs,
        Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.asyncProgress = asyncProgress;
        this.progress = progress;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
