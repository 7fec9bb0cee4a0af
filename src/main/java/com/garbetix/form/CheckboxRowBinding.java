/*
 * Holds typed references to form_row_checkbox's LinearLayout root and six views under it: icon,
 * tooltip and checkbox as ImageViews, and title, subtitle and rightLabel as TextViews. inflate
 * builds the tree for bind. bind checks each id in declaration order and constructs the holder
 * only when all six exist.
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
 * View binding of layout form_row_checkbox: its LinearLayout root and the views the code reaches by id.
 */
public final class CheckboxRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView rightLabel;

    public final ImageView tooltip;

    /**
     * Typed ImageView, so it carries no checked state of its own.
     */
    public final ImageView checkbox;

    /**
     * No checks happen here, so a holder built directly may carry nulls that bind would have
     * rejected.
     */
    public CheckboxRowBinding(
        LinearLayout rootView,
        ImageView icon,
        TextView title,
        TextView subtitle,
        TextView rightLabel,
        ImageView tooltip,
        ImageView checkbox
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.rightLabel = rightLabel;
        this.tooltip = tooltip;
        this.checkbox = checkbox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, taking parent's layout params, and is added only when
        // attachToParent is true. parent must then be non-null.
        View root = inflater.inflate(R.layout.form_row_checkbox, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CheckboxRowBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) throw missing(rootView, R.id.icon);
        // If a view of another class sits under any of these ids, the assignment throws
        // ClassCastException rather than the NullPointerException from missing.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) throw missing(rootView, R.id.subtitle);
        TextView rightLabel = ViewBindings.findChildViewById(rootView, R.id.right_label);
        if (rightLabel == null) throw missing(rootView, R.id.right_label);
        ImageView tooltip = ViewBindings.findChildViewById(rootView, R.id.tooltip);
        if (tooltip == null) throw missing(rootView, R.id.tooltip);
        ImageView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) throw missing(rootView, R.id.checkbox);
        // Arguments follow constructor order. The TextViews share one type and the ImageViews
        // another, so a swap within either group still compiles.
        return new CheckboxRowBinding((LinearLayout) rootView, icon, title, subtitle, rightLabel, tooltip, checkbox);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
