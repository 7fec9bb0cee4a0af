/*
 * Wraps layout item_info_part, exposing three TextViews under a LinearLayout root. inflate builds
 * the tree and hands it to bind. bind finds letter, title and subtitle in that order, throws a
 * NullPointerException naming the first one missing, then casts the root.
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
 * View binding of layout item_info_part: its LinearLayout root and the views the code reaches by id.
 */
public final class ItemInfoPartBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView letter;

    public final TextView title;

    public final TextView subtitle;

    public ItemInfoPartBinding(
        LinearLayout rootView,
        TextView letter,
        TextView title,
        TextView subtitle
    ) {
        this.rootView = rootView;
        this.letter = letter;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemInfoPartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only lends layout params. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_info_part, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemInfoPartBinding bind(View rootView) {
        // If letter and subtitle were both absent, only letter would be reported.
        TextView letter = ViewBindings.findChildViewById(rootView, R.id.letter);
        if (letter == null) throw missing(rootView, R.id.letter);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) throw missing(rootView, R.id.subtitle);
        // A root that is not a LinearLayout throws ClassCastException here, after every id was
        // found.
        return new ItemInfoPartBinding((LinearLayout) rootView, letter, title, subtitle);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
