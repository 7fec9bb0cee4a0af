/*
 * Three statuses, each holding a lowercase string in status.
 */
package ru.zenrolio.subscriptions.api.model

enum class PremiumStatus(
    val status: String,
) {
    AVAILABLE("available"),
    CANCELED("canceled"),
    UNPAID("unpaid"),
}
