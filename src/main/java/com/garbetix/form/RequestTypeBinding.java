/*
 * Wraps layout view_request_type, an icon and a label inside a MaterialCardView root. inflate
 * creates the tree and hands it to bind. bind throws a NullPointerException naming the first
 * missing id, then casts the root to MaterialCardView.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout view_request_type: its MaterialCardView root and the views the code reaches by id.
 */
public final class RequestTypeBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final ImageView icon;

    public final TextView label;

    public RequestTypeBinding(
        MaterialCardView rootView,
        ImageView icon,
        TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static RequestTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent only lends layout params. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_request_type, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static RequestTypeBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) throw missing(rootView, R.id.icon);
        // The field label is looked up under the id tv_label, not label, so the layout must keep
        // that id.
        TextView label = ViewBindings.findChildViewById(rootView, R.id.tv_label);
        if (label == null) throw missing(rootView, R.id.tv_label);
        // A root that is not a MaterialCardView throws ClassCastException here.
        return new RequestTypeBinding((MaterialCardView) rootView, icon, label);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
