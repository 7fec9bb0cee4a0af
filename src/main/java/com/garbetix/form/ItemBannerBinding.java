/*
 * Wraps layout item_banner as typed fields. inflate creates the tree and passes it to bind. bind
 * resolves six children by id in order, throws a NullPointerException naming the first absent one,
 * and casts the root to LinearLayout before calling the constructor. Only bind checks the views;
 * the constructor takes any views it is given.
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
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout item_banner: its LinearLayout root and the views the code reaches by id.
 */
public final class ItemBannerBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * content is a LinearLayout of its own, distinct from rootView, and bind finds it by id under
     * the root.
     */
    public final LinearLayout content;

    public final ImageView image;

    public final TextView title;

    public final TextView text;

    /**
     * The field is a MaterialButton, so bind needs the button id to name a view of that type.
     */
    public final MaterialButton button;

    public final ImageView close;

    public ItemBannerBinding(
        LinearLayout rootView,
        LinearLayout content,
        ImageView image,
        TextView title,
        TextView text,
        MaterialButton button,
        ImageView close
    ) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.title = title;
        this.text = text;
        this.button = button;
        this.close = close;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent only supplies layout params. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemBannerBinding bind(View rootView) {
        // Lookups run content, image, title, text, button, close, and only the first missing id is
        // reported.
        LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) throw missing(rootView, R.id.content);
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) throw missing(rootView, R.id.image);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) throw missing(rootView, R.id.text);
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) throw missing(rootView, R.id.button);
        ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
        if (close == null) throw missing(rootView, R.id.close);
        // Reached only when all six children exist. A root of another type then throws
        // ClassCastException.
        return new ItemBannerBinding((LinearLayout) rootView, content, image, title, text, button, close);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
