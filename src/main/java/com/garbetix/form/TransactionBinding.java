/*
 * Resolves the four views of a transaction row once at bind time; inflate builds the tree and
 * delegates to bind, so both paths end in the same checks and the same final fields.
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
 * View binding of layout transaction: its LinearLayout root and the views the code reaches by id.
 */
public final class TransactionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView icon;

    public final TextView date;

    public final TextView statusLabel;

    public final TextView amount;

    public TransactionBinding(
        LinearLayout rootView,
        ImageView icon,
        TextView date,
        TextView statusLabel,
        TextView amount
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.date = date;
        this.statusLabel = statusLabel;
        this.amount = amount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent gives the layout parameters even when the root is not attached; with attachToParent
     * true the root is added as parent's last child, which needs a non-null parent.
     */
    public static TransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The first missing id in the order icon, date, status_label, amount is the one reported; a
     * root that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static TransactionBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) throw missing(rootView, R.id.icon);
        TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
        if (date == null) throw missing(rootView, R.id.date);
        TextView statusLabel = ViewBindings.findChildViewById(rootView, R.id.status_label);
        if (statusLabel == null) throw missing(rootView, R.id.status_label);
        TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
        if (amount == null) throw missing(rootView, R.id.amount);
        return new TransactionBinding((LinearLayout) rootView, icon, date, statusLabel, amount);
    }

    /**
     * Builds the message from the id's full resource name, so a failure names the view instead of
     * a number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
