/*
 * Holds one flag saying whether overdue handling is enabled.
 */
package ru.zenrolio.payments.api.model

data class OverdueModel(val isOverdueEnabled: Boolean)
