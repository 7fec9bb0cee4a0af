/*
 * Click listener for one list row. It keeps the view holder and position captured at construction
 * and passes them to RequestTypeDelegate.onItemClick on each click.
 */
package com.garbetix.form;

import android.view.View;

public final class OnClickHandler implements View.OnClickListener {
    public final int actionId;

    public final RequestTypeDelegate.RequestTypeViewHolder owner;

    public final int position;

    public OnClickHandler(RequestTypeDelegate.RequestTypeViewHolder owner, int position, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RequestTypeDelegate.onItemClick(owner, position);
    }
}
