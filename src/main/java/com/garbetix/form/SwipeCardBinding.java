/*
 * Bind-only binding for fsf_swipeable_card: bind resolves image, title and status under the
 * SwipeLayout root and the constructor stores them; with no inflate, the root comes from
 * elsewhere.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbetix.form.core.SwipeLayout;

/**
 * View binding of layout fsf_swipeable_card: its SwipeLayout root (container) and the card's views.
 */
public final class SwipeCardBinding implements ViewBinding {
    public final SwipeLayout rootView;

    /**
     * Set to the same object as rootView in the constructor, so container and getRoot always
     * return one SwipeLayout.
     */
    public final SwipeLayout container;

    public final ImageView image;

    public final TextView title;

    public final TextView status;

    public SwipeCardBinding(SwipeLayout rootView, ImageView image, TextView title, TextView status) {
        this.rootView = rootView;
        this.container = rootView;
        this.image = image;
        this.title = title;
        this.status = status;
    }

    @Override
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Checks image, title and status in that order and reports the first absent; a root that is
     * not a SwipeLayout fails the cast.
     */
    public static SwipeCardBinding bind(View rootView) {
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) throw missing(rootView, R.id.image);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
        if (status == null) throw missing(rootView, R.id.status);
        return new SwipeCardBinding((SwipeLayout) rootView, image, title, status);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
