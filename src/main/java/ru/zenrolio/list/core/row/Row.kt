/*
 * Gives a list row an id for identity and a hash for content.
 */
package ru.zenrolio.list.core.row

interface Row {

    val id: Any?

    val hash: Int

}
