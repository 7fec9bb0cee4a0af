package com.garbetix.form;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose ConstraintLayout root holds a single label TextView; getRoot returns that
 * root.
 */
public final class LabelBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView label;

    public LabelBinding(
        ConstraintLayout rootView,
        TextView label
    ) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
