/*
 * A delegate adapter built over an empty delegate array, so it has no view types registered.
 */
package ru.zenrolio.list.core.adapter

class DelegateAdapter<ROW> protected constructor() : DelegateBaseAdapter<ROW>(arrayOf()) {
    override fun getItemCount(): Int {
        TODO()
    }

    override fun getItem(position: Int): Any {
        TODO()
    }

}
