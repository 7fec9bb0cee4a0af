/*
 * Built either by inflate, which creates the view tree and hands it on, or by bind on a tree
 * inflated elsewhere; both end in the same required-view checks, and the resulting fields never
 * change.
 */
package com.garbetix.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garbetix.form.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout dialog_fragment_country_code: its LinearLayout root, the toolbar, the search
 * field and the country list.
 */
public final class DialogFragmentCountryCodeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final EditText editText;

    public final RecyclerView rvList;

    public DialogFragmentCountryCodeBinding(
        LinearLayout rootView,
        MaterialToolbar toolbar,
        EditText editText,
        RecyclerView rvList
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.editText = editText;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so parent still supplies layout parameters, then adds the root only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static DialogFragmentCountryCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_country_code, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * toolbar is taken as MaterialToolbar and edit_text as EditText, so views of other classes
     * fail the assignment with ClassCastException; checks run toolbar, edit_text, rv_list and stop
     * at the first absent id.
     */
    public static DialogFragmentCountryCodeBinding bind(View rootView) {
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) throw missing(rootView, R.id.toolbar);
        EditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
        if (editText == null) throw missing(rootView, R.id.edit_text);
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
        if (rvList == null) throw missing(rootView, R.id.rv_list);
        return new DialogFragmentCountryCodeBinding((LinearLayout) rootView, toolbar, editText, rvList);
    }

    /**
     * Returns the exception rather than throwing it, so bind keeps one throw per check.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
