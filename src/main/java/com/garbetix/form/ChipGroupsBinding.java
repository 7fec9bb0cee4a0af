/*
 * Wraps a single ChipGroup view so that getRoot and chipGroup both expose it.
 */
package com.garbetix.form;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupsBinding implements ViewBinding {
    public final ChipGroup rootView;

    public final ChipGroup chipGroup;

    public ChipGroupsBinding(
        ChipGroup rootView,
        ChipGroup chipGroup
    ) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The chip group is the layout's root.
     */
    public static ChipGroupsBinding bind(ChipGroup rootView) {
        // Passing one object twice makes rootView and chipGroup the same reference; no child
        // lookup is done, so bind never throws.
        return new ChipGroupsBinding(rootView, rootView);
    }
}
