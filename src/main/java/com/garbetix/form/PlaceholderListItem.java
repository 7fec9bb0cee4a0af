/*
 * List item with view type -1 and the fixed id "hackRow", which is the same on every instance.
 */
package com.garbetix.form;

public final class PlaceholderListItem implements ListItem {
    @Override
    public int getViewType() {
        return -1;
    }

    @Override
    public Object getId() {
        return "hackRow";
    }
}
