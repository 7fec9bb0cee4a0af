/*
 * Holds typed references to data_row's ConstraintLayout root and its error, hint and label
 * TextViews. bind resolves the ids in that order and throws on the first one absent. inflate feeds
 * it a freshly inflated tree.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout data_row: its ConstraintLayout root and the views the code reaches by id.
 */
public final class DataRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView error;

    public final TextView hint;

    public final TextView label;

    public DataRowBinding(
        ConstraintLayout rootView,
        TextView error,
        TextView hint,
        TextView label
    ) {
        this.rootView = rootView;
        this.error = error;
        this.hint = hint;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DataRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends its layout params even though attachment happens separately. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.data_row, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DataRowBinding bind(View rootView) {
        TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
        if (error == null) throw missing(rootView, R.id.error);
        TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
        if (hint == null) throw missing(rootView, R.id.hint);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) throw missing(rootView, R.id.label);
        // The root must be a ConstraintLayout or this cast throws. The three TextViews share a
        // type, so the compiler does not check their argument order.
        return new DataRowBinding((ConstraintLayout) rootView, error, hint, label);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Uses getResourceName so the message shows the id as <package>:id/error rather than as a
        // number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
