/*
 * Five-valued status, carried by SubscriptionStatusModel.status.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

enum class SubscriptionStatus {
    SUCCESS,
    REJECTED,
    REVERSED,
    MANUAL_SENDING_REQUIRED,
    UNDEFINED
}
