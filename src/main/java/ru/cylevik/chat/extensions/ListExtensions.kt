/*
 * Copies the list, replacing only the items that match the condition, and keeps order and size.
 */
package ru.cylevik.chat.extensions

fun <T> List<T>.mapIf(condition: (T) -> Boolean, transform: (T) -> T): List<T> {
    val result = ArrayList<T>(size)
    for (item in this) {
        val newItem = if (condition(item)) transform(item) else item
        result.add(newItem)
    }
    return result
}
