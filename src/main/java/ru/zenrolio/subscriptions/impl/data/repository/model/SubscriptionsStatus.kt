/*
 * Two-valued SUCCESS or ERROR result, a type separate from the five-valued SubscriptionStatus.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

enum class SubscriptionsStatus {
    SUCCESS,
    ERROR
}
