/*
 * Lets a row carry a change payload for partial list rebinds.
 */
package ru.zenrolio.list.core.row

interface PayloadRow {

    val payload: Any?

}
