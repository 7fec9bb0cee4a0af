/*
 * Holds typed references to card_layout's LinearLayout root and its card, icon, title and label
 * views. inflate builds the view tree and passes it to bind. bind looks up each id, throws on the
 * first one missing and then constructs the holder. getRoot hands back that same root.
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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout card_layout: its LinearLayout root and the views the code reaches by id.
 */
public final class CardLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialCardView card;

    public final ImageView icon;

    public final TextView title;

    public final TextView label;

    public CardLayoutBinding(
        LinearLayout rootView,
        MaterialCardView card,
        ImageView icon,
        TextView title,
        TextView label
    ) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards still lets parent supply the root's layout
        // params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.card_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CardLayoutBinding bind(View rootView) {
        MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
        // Ids are checked in field order, so only the first absent one is reported.
        if (card == null) throw missing(rootView, R.id.card);
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) throw missing(rootView, R.id.icon);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) throw missing(rootView, R.id.label);
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new CardLayoutBinding((LinearLayout) rootView, card, icon, title, label);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the full resource name of the absent view, such as
        // <package>:id/card.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
