/*
 * Holds the icon and label of one garbetix_single_choice_row, resolved once by bind so later uses
 * need no id lookups. inflate ends in bind, so both ways of building the binding run the same
 * required-view checks.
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
 * View binding of layout garbetix_single_choice_row: its LinearLayout root and the views the code reaches by id.
 */
public final class SingleChoiceBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView icon;

    public final TextView label;

    public SingleChoiceBinding(
        LinearLayout rootView,
        ImageView icon,
        TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached to pick up parent's layout parameters and adds the root itself only on
     * request, so parent may be null only when attachToParent is false.
     */
    public static SingleChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.garbetix_single_choice_row, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * icon is checked before label, so a root missing both reports icon; a root that is not a
     * LinearLayout fails the cast.
     */
    public static SingleChoiceBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) throw missing(rootView, R.id.icon);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) throw missing(rootView, R.id.label);
        return new SingleChoiceBinding((LinearLayout) rootView, icon, label);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
