/*
 * List item that carries no data, reporting view type 0 and a null id.
 */
package com.garbetix.form;

public final  class EmptyListItem implements ListItem {
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public Object getId() {
        return null;
    }
}
