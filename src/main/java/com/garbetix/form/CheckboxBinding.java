/*
 * Holds typed references to tp_form_item_checkbox's LinearLayout root, its title and hint
 * TextViews, and a SwitchCompat under the id checkbox. bind resolves them in that order and throws
 * on the first absent id.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout tp_form_item_checkbox: its LinearLayout root and the views the code reaches by id.
 */
public final class CheckboxBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView title;

    public final TextView hint;

    /**
     * Typed SwitchCompat, so the layout's view under id checkbox must be a SwitchCompat or a
     * subclass of it.
     */
    public final SwitchCompat checkbox;

    public CheckboxBinding(
        LinearLayout rootView,
        TextView title,
        TextView hint,
        SwitchCompat checkbox
    ) {
        this.rootView = rootView;
        this.title = title;
        this.hint = hint;
        this.checkbox = checkbox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent after inflation, so parent cannot
        // be null in that case.
        View root = inflater.inflate(R.layout.tp_form_item_checkbox, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CheckboxBinding bind(View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
        if (hint == null) throw missing(rootView, R.id.hint);
        SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) throw missing(rootView, R.id.checkbox);
        // Throws ClassCastException if the root passed in is not a LinearLayout.
        return new CheckboxBinding((LinearLayout) rootView, title, hint, checkbox);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message names the absent view by its full resource name, for example
        // <package>:id/hint.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
