/*
 * Keeps at most maxSize elements in insertion order and evicts the oldest on overflow.
 */
package com.elvevan.android.push_lite.utils

/**
 * An insertion-ordered set that drops its oldest element when it grows past maxSize.
 */
class SizedLinkedHashSet<E>(private val maxSize: Int) : LinkedHashSet<E>() {
    /**
     * Re-adding an element already present returns false and keeps its old position. With maxSize
     * 2, adding a, b, c leaves b, c.
     */
    override fun add(element: E): Boolean {
        val added = super.add(element)
        while (size > maxSize) {
            remove(first())
        }
        return added
    }
}
