/*
 * Wraps layout form_text_row, whose only required child is label. inflate builds the tree and
 * delegates to bind. bind throws a NullPointerException naming label if it is absent, and
 * otherwise casts the root to LinearLayout.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout form_text_row: its LinearLayout root and the views the code reaches by id.
 */
public final class FormTextRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView label;

    public FormTextRowBinding(
        LinearLayout rootView,
        TextView label
    ) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FormTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only lends layout params. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.form_text_row, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FormTextRowBinding bind(View rootView) {
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) throw missing(rootView, R.id.label);
        // A root that is not a LinearLayout fails here with ClassCastException, after the label
        // check has passed.
        return new FormTextRowBinding((LinearLayout) rootView, label);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
