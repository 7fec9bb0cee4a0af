/*
 * Wraps the views of layout form_item so callers reach them as typed final fields instead of
 * repeated id lookups. inflate builds the view tree and hands it to bind. bind finds all ten
 * required children by id, throws a NullPointerException naming the first id that is absent, and
 * only then calls the constructor. The constructor checks nothing, so a binding built directly
 * holds whatever views it is given.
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
 * View binding of layout form_item: its LinearLayout root and the views the code reaches by id.
 */
public final class FormItemBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to LinearLayout, so a root of another
     * type fails with ClassCastException, and only after every child id has been found.
     */
    public final LinearLayout rootView;

    public final ImageView icon;

    public final ImageView paymentSystemIcon;

    public final TextView title;

    public final TextView name;

    public final TextView suffix;

    public final TextView sum;

    public final TextView details;

    public final ImageView cards;

    public final ImageView checkbox;

    public final ImageView reload;

    public FormItemBinding(
        LinearLayout rootView,
        ImageView icon,
        ImageView paymentSystemIcon,
        TextView title,
        TextView name,
        TextView suffix,
        TextView sum,
        TextView details,
        ImageView cards,
        ImageView checkbox,
        ImageView reload
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.paymentSystemIcon = paymentSystemIcon;
        this.title = title;
        this.name = name;
        this.suffix = suffix;
        this.sum = sum;
        this.details = details;
        this.cards = cards;
        this.checkbox = checkbox;
        this.reload = reload;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FormItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that parent only supplies layout
        // params, and attaching is left to the next line. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.form_item, parent, false);
        if (attachToParent) parent.addView(root);
        // Binding happens after any attach, so a missing id throws while the root is already
        // inside parent.
        return bind(root);
    }

    public static FormItemBinding bind(View rootView) {
        // Ids are checked in declaration order, icon first and reload last. If both title and sum
        // were absent, the exception would name title only.
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) throw missing(rootView, R.id.icon);
        ImageView paymentSystemIcon = ViewBindings.findChildViewById(rootView, R.id.payment_system_icon);
        if (paymentSystemIcon == null) throw missing(rootView, R.id.payment_system_icon);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) throw missing(rootView, R.id.name);
        TextView suffix = ViewBindings.findChildViewById(rootView, R.id.suffix);
        if (suffix == null) throw missing(rootView, R.id.suffix);
        TextView sum = ViewBindings.findChildViewById(rootView, R.id.sum);
        if (sum == null) throw missing(rootView, R.id.sum);
        TextView details = ViewBindings.findChildViewById(rootView, R.id.details);
        if (details == null) throw missing(rootView, R.id.details);
        ImageView cards = ViewBindings.findChildViewById(rootView, R.id.cards);
        if (cards == null) throw missing(rootView, R.id.cards);
        ImageView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) throw missing(rootView, R.id.checkbox);
        ImageView reload = ViewBindings.findChildViewById(rootView, R.id.reload);
        if (reload == null) throw missing(rootView, R.id.reload);
        return new FormItemBinding((LinearLayout) rootView, icon, paymentSystemIcon, title, name, suffix, sum, details, cards, checkbox, reload);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the integer id into its resource name, so the message shows the
        // id's name rather than its number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
