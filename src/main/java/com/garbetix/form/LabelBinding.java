/*
 * Holds typed references to a ConstraintLayout root and its TextView label, which bind looks up by
 * id.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    public static LabelBinding bind(View rootView) {
        // Null here means the root has no child with R.id.label; the check below reports it with
        // the resource name.
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label));
        }
        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new LabelBinding((ConstraintLayout) rootView, label);
    }
}
