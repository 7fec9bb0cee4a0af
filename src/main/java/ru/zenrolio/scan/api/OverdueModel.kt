/*
 * Single-flag result returned by ScanProvider.fetchOverdue, true when overdue.
 */
package ru.zenrolio.scan.api

data class OverdueModel(
    val isOverdue: Boolean
)
