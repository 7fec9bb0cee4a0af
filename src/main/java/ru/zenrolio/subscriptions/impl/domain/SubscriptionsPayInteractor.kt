package ru.zenrolio.subscriptions.impl.domain

internal class SubscriptionsPayInteractor(
    private val repository: SubscriptionsRepository
) {

}
