package com.garbetix.form;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a ComposeView root and no child view fields.
 */
public final class ComposeBinding implements ViewBinding {
    public final ComposeView rootView;

    public ComposeBinding(
        ComposeView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
