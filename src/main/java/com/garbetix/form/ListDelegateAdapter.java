/*
 * Adapter whose rows come from a public items list; the delegates passed to the base handle the
 * rows.
 */
package com.garbetix.form;

import com.garbetix.form.adapter.DelegateBaseAdapter;

import java.util.List;

public final class ListDelegateAdapter<ROW> extends DelegateBaseAdapter<ROW> {

    /**
     * Must be assigned before getItemCount or getItem is called, since both read it with no null
     * check.
     */
    public List items;

    public ListDelegateAdapter(DelegateBaseAdapter.AdapterDelegate[] adapters) {
        super(adapters);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    @SuppressWarnings("unchecked")
    public ROW getItem(int position) {
        return (ROW) items.get(position);
    }

}
