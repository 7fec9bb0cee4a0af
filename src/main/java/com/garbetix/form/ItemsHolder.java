package com.garbetix.form;

import java.util.ArrayList;

/**
 * Holds a reference to items list.
 *
 */
public final class ItemsHolder {

    /**
     * Items reference.
     */
    public final ArrayList items;

    /**
     * Constructor.
     */
    public ItemsHolder(ArrayList items) {
        // Stores the caller's list itself, not a copy, so later changes to that list show here.
        this.items = items;
    }
}
