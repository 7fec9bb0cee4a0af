/*
 * Maps each emitted list to the items that pass the suspending predicate, keeping their order.
 */
package ru.cylevik.chat.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal inline fun <T> Flow<List<T>>.filterList(crossinline predicate: suspend (T) -> Boolean): Flow<List<T>> =
    map { list -> list.filter { item -> predicate(item) } }
