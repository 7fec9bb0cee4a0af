/*
 * Maps every element of the list a Single emits, keeping order.
 */
package ru.cylevik.chat.extensions

import io.reactivex.Single

fun <T, R> Single<List<T>>.mapList(mapper: (T) -> R): Single<List<R>> {
    return map { list -> list.map(mapper) }
}
