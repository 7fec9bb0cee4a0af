/*
 * A (String, String) callback that ignores both arguments and does nothing.
 */
package ru.zenrolio.ui.views.inputs

internal object ShowErrorStateCallback : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {}
}
