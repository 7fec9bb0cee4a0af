package com.garbetix.form;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding whose ConstraintLayout root holds a single MaterialButton; getRoot returns that
 * root.
 */
public final class ButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public ButtonBinding(
        ConstraintLayout rootView,
        MaterialButton button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
