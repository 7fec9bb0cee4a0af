/*
 * View binding for a layout whose root is a ConstraintLayout holding one MaterialButton. bind
 * looks the button up under the root and wraps both views. getRoot hands back that root.
 */
package com.garbetix.form;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton button;

    public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException, naming the resource, when no child with R.id.button exists
     * under rootView.
     */
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        // The root is cast to ConstraintLayout, so any other root type fails here with
        // ClassCastException.
        return new ButtonLayoutBinding((ConstraintLayout) rootView, button);
    }
}
