/*
 * Holds typed references to a layout's ConstraintLayout root and its MaterialButton, and builds
 * them by looking up the button child by id.
 */
package com.garbetix.form;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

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

    public static ButtonBinding bind(View rootView) {
        // findChildViewById returns null when no child carries R.id.button; the check below turns
        // that into an exception naming the missing resource.
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        // The given root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new ButtonBinding((ConstraintLayout) rootView, button);
    }
}
