package ru.cylevik.chat.extensions

import io.reactivex.Single

/**
 * The mapper runs once for each element, and the list keeps its order and size.
 */
fun Single<List<Any?>>.mapList(mapper: (Any?) -> Any?): Single<List<Any?>> {
    return map { list -> list.map(mapper) }
}
