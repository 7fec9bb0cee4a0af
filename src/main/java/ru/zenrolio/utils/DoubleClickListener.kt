/*
 * Empty class whose companion object lets code declare extensions on
 * DoubleClickListener.Companion.
 */
package ru.zenrolio.utils

class DoubleClickListener {
    companion object
}
