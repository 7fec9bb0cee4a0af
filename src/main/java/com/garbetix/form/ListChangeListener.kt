/*
 * Forwards each AsyncListDiffer list change to an optional callback; a null callback makes it do
 * nothing.
 */
package com.garbetix.form

import androidx.recyclerview.widget.AsyncListDiffer

internal class ListChangeListener<T>(private val callback: ((previousList: List<T>, currentList: List<T>) -> Unit)?) :
    AsyncListDiffer.ListListener<T> {

    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        callback?.invoke(previousList, currentList)
    }

}
