/*
 * Holds typed references to fragment_form_history's FrameLayout root, its RecyclerView, the
 * progressLayout FrameLayout and a CircularProgressIndicator. Unlike the other bindings it has no
 * inflate method, so the caller inflates the layout and passes the root to bind.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout fragment_form_history: its FrameLayout root, the list and the progress overlay.
 */
public final class FormHistoryBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final FrameLayout progressLayout;

    /**
     * Typed as Material's CircularProgressIndicator, so the view under progress_bar must be that
     * class or a subclass.
     */
    public final CircularProgressIndicator progressBar;

    public FormHistoryBinding(
        FrameLayout rootView,
        RecyclerView recyclerView,
        FrameLayout progressLayout,
        CircularProgressIndicator progressBar
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Ids are checked in the order recycler_view, progress_layout, progress_bar. The first absent
     * one is reported and nothing is built.
     */
    public static FormHistoryBinding bind(View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) throw missing(rootView, R.id.recycler_view);
        FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progress_layout);
        if (progressLayout == null) throw missing(rootView, R.id.progress_layout);
        CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) throw missing(rootView, R.id.progress_bar);
        // Throws ClassCastException if rootView is not a FrameLayout, for example when bind is
        // handed a child instead of the root.
        return new FormHistoryBinding((FrameLayout) rootView, recyclerView, progressLayout, progressBar);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
