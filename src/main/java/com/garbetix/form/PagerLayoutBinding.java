/*
 * Binds an already inflated pager_layout tree. There is no inflate method, so callers inflate the
 * layout themselves and pass its root to bind. bind resolves label, recycler, indicator and error
 * in that order, throws a NullPointerException naming the first absent id, and casts the root to
 * LinearLayout.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * View binding of layout pager_layout: the label, the horizontal list of products, its dot indicator
 * and the error line.
 */
public final class PagerLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView label;

    /**
     * The field is a RecyclerView, so bind needs the recycler id to name a view of that type.
     */
    public final RecyclerView recycler;

    public final ScrollingPagerIndicator indicator;

    public final TextView error;

    public PagerLayoutBinding(
        LinearLayout rootView,
        TextView label,
        RecyclerView recycler,
        ScrollingPagerIndicator indicator,
        TextView error
    ) {
        this.rootView = rootView;
        this.label = label;
        this.recycler = recycler;
        this.indicator = indicator;
        this.error = error;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PagerLayoutBinding bind(View rootView) {
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) throw missing(rootView, R.id.label);
        // If recycler and error were both absent, only recycler would be named in the exception.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler == null) throw missing(rootView, R.id.recycler);
        ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
        if (indicator == null) throw missing(rootView, R.id.indicator);
        TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
        if (error == null) throw missing(rootView, R.id.error);
        // Reached only when all four children exist. A root of another type throws
        // ClassCastException here.
        return new PagerLayoutBinding((LinearLayout) rootView, label, recycler, indicator, error);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
