package com.garbetix.form;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the layout's one view, a ComposeView (also named composeView).
 */
public final class ComposeBinding implements ViewBinding {
    public final ComposeView rootView;

    public final ComposeView composeView;

    public ComposeBinding(
        ComposeView rootView
    ) {
        this.rootView = rootView;
        this.composeView = rootView;
    }

    public static ComposeBinding bind(View rootView) {
        return new ComposeBinding((ComposeView) rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
