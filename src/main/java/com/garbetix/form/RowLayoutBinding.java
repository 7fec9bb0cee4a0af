/*
 * Wraps one row_layout view tree: inflate creates the tree and passes it to bind, which resolves
 * the five required children by id and keeps them with the root in final fields. A layout that
 * lacks any of them fails at bind time with the missing id's resource name, not later when a field
 * is used.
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
 * View binding of layout row_layout: its ConstraintLayout root and the views the code reaches by id.
 */
public final class RowLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView rowLayoutHeaderTv;

    public final TextView secondLabel;

    public final View dividerLabel;

    public final TextView description;

    public final TextView error;

    public RowLayoutBinding(
        ConstraintLayout rootView,
        TextView rowLayoutHeaderTv,
        TextView secondLabel,
        View dividerLabel,
        TextView description,
        TextView error
    ) {
        this.rootView = rootView;
        this.rowLayoutHeaderTv = rowLayoutHeaderTv;
        this.secondLabel = secondLabel;
        this.dividerLabel = dividerLabel;
        this.description = description;
        this.error = error;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without attaching so it still gets layout parameters from parent, then
     * added by addView only when attachToParent is set; in that case parent must not be null.
     */
    public static RowLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Ids are checked in field order and the first absent one is reported: a root lacking both
     * second_label and error names second_label. A root that is not a ConstraintLayout fails the
     * final cast with ClassCastException.
     */
    public static RowLayoutBinding bind(View rootView) {
        TextView rowLayoutHeaderTv = ViewBindings.findChildViewById(rootView, R.id.row_layout_header_tv);
        if (rowLayoutHeaderTv == null) throw missing(rootView, R.id.row_layout_header_tv);
        TextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.second_label);
        if (secondLabel == null) throw missing(rootView, R.id.second_label);
        View dividerLabel = ViewBindings.findChildViewById(rootView, R.id.divider_label);
        if (dividerLabel == null) throw missing(rootView, R.id.divider_label);
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) throw missing(rootView, R.id.description);
        TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
        if (error == null) throw missing(rootView, R.id.error);
        return new RowLayoutBinding((ConstraintLayout) rootView, rowLayoutHeaderTv, secondLabel, dividerLabel, description, error);
    }

    /**
     * Builds the exception instead of throwing it, so each check in bind is one throw;
     * getResourceName puts the id's full resource name in the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
