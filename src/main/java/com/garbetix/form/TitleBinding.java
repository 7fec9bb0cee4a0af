/*
 * Pairs a ConstraintLayout root with its title TextView. The constructor stores both as given,
 * with no lookup or checks, and getRoot returns the root.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView title;

    public TitleBinding(
        ConstraintLayout rootView,
        TextView title
    ) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
