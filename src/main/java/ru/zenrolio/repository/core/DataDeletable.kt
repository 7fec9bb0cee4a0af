/*
 * Marks a component whose stored state can be wiped by delete.
 */
package ru.zenrolio.repository.core

interface DataDeletable {
    fun delete()
}
