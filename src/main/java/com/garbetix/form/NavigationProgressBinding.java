/*
 * Holds the progress views of a navigation bar, all supplied to the constructor. There is no
 * inflate or bind, so nothing here checks that any view exists.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of navigation_progress: the progress title, next and skip buttons and the progress
 * indicator, children of the NavigationView itself (getRoot returns it).
 */
public final class NavigationProgressBinding implements ViewBinding {
    /**
     * Stored as ConstraintLayout, while getRoot widens it to View.
     */
    public final ConstraintLayout rootView;

    public final TextView progressTitle;

    public final MaterialButton nextButton;

    public final MaterialButton skipButton;

    public final LinearProgressIndicator progress;

    public NavigationProgressBinding(
        ConstraintLayout rootView,
        TextView progressTitle,
        MaterialButton nextButton,
        MaterialButton skipButton,
        LinearProgressIndicator progress
    ) {
        this.rootView = rootView;
        this.progressTitle = progressTitle;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        // Because the root is returned typed as View, callers that need ConstraintLayout methods
        // must use rootView directly.
        return rootView;
    }
}
