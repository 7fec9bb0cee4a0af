/*
 * Every instance is equal to every other and hashes to 0, so a wrapped callback never changes row
 * equality.
 */
package ru.zenrolio.list.core.row

data class RowCallback<T>(val callback: T) {
    override fun hashCode(): Int = 0

    override fun equals(other: Any?): Boolean = true
}
