/*
 * Wraps a LinearLayout that is the whole layout; getRoot returns it typed as LinearLayout, so
 * callers need no cast.
 */
package com.garbetix.form;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
