/*
 * Resolves once the icon, title and label of a title_text_layout so callers set them through
 * fields; inflate creates the tree and defers to bind, which fails fast on any absent view.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout title_text_layout: its LinearLayout root and the views the code reaches by id.
 */
public final class TitleTextLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final TextView label;

    public TitleTextLayoutBinding(
        LinearLayout rootView,
        ImageView icon,
        TextView title,
        TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so parent's layout parameters apply, then attaches only when
     * asked; attaching needs a non-null parent.
     */
    public static TitleTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_text_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up icon, title and label in that order and throws for the first one absent, its
     * resource name in the message; the root must be a LinearLayout.
     */
    public static TitleTextLayoutBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) throw missing(rootView, R.id.icon);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) throw missing(rootView, R.id.label);
        return new TitleTextLayoutBinding((LinearLayout) rootView, icon, title, label);
    }

    /**
     * A factory, not a throw, so each check in bind stays a single throw statement.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
