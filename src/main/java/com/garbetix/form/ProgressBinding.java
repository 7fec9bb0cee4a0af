/*
 * Wraps layout garbetix_progress_row: a title, a hint, several value labels and a SeekBar under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind resolves nine children in
 * declaration order, throws a NullPointerException naming the first absent id, and casts the root
 * before calling the constructor. The constructor checks nothing, so only bind guarantees that the
 * fields match the layout.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout garbetix_progress_row: its LinearLayout root and the views the code reaches by id.
 */
public final class ProgressBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView title;

    public final TextView hint;

    /**
     * Field names follow the ids in camel case: currentPercent comes from current_percent,
     * asyncValue from async_value and seekBar from seek_bar.
     */
    public final TextView currentPercent;

    public final TextView asyncValue;

    public final TextView term;

    public final TextView middle;

    public final TextView min;

    public final TextView max;

    public final SeekBar seekBar;

    public ProgressBinding(
        LinearLayout rootView,
        TextView title,
        TextView hint,
        TextView currentPercent,
        TextView asyncValue,
        TextView term,
        TextView middle,
        TextView min,
        TextView max,
        SeekBar seekBar
    ) {
        this.rootView = rootView;
        this.title = title;
        this.hint = hint;
        this.currentPercent = currentPercent;
        this.asyncValue = asyncValue;
        this.term = term;
        this.middle = middle;
        this.min = min;
        this.max = max;
        this.seekBar = seekBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only lends layout params. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.garbetix_progress_row, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ProgressBinding bind(View rootView) {
        // Lookups run title, hint, current_percent, async_value, term, middle, min, max, seek_bar.
        // If both hint and max were missing, only hint would be named.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
        if (hint == null) throw missing(rootView, R.id.hint);
        TextView currentPercent = ViewBindings.findChildViewById(rootView, R.id.current_percent);
        if (currentPercent == null) throw missing(rootView, R.id.current_percent);
        TextView asyncValue = ViewBindings.findChildViewById(rootView, R.id.async_value);
        if (asyncValue == null) throw missing(rootView, R.id.async_value);
        TextView term = ViewBindings.findChildViewById(rootView, R.id.term);
        if (term == null) throw missing(rootView, R.id.term);
        TextView middle = ViewBindings.findChildViewById(rootView, R.id.middle);
        if (middle == null) throw missing(rootView, R.id.middle);
        TextView min = ViewBindings.findChildViewById(rootView, R.id.min);
        if (min == null) throw missing(rootView, R.id.min);
        TextView max = ViewBindings.findChildViewById(rootView, R.id.max);
        if (max == null) throw missing(rootView, R.id.max);
        // The seek_bar id must name a SeekBar, because the generic lookup casts the result to the
        // variable's type.
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
        if (seekBar == null) throw missing(rootView, R.id.seek_bar);
        // A root that is not a LinearLayout throws ClassCastException here, after all nine
        // children were found.
        return new ProgressBinding((LinearLayout) rootView, title, hint, currentPercent, asyncValue, term, middle, min, max, seekBar);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
