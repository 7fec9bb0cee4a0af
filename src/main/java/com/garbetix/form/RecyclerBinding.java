/*
 * View binding for a layout whose root is a ConstraintLayout holding one RecyclerView. bind finds
 * the list under that root and wraps both views. getRoot returns the root.
 */
package com.garbetix.form;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView list;

    public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException, naming the resource, when no child with R.id.list exists under
     * rootView.
     */
    public static RecyclerBinding bind(@NonNull View rootView) {
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
        }
        // The root must be a ConstraintLayout; any other type fails this cast with
        // ClassCastException.
        return new RecyclerBinding((ConstraintLayout) rootView, list);
    }
}
