/*
 * Banner kinds, each tagged with its string value, such as banner_trial.
 */
package ru.zenrolio.merchant.impl.data.repository.model

enum class TypeSubscriptionBanner(val type: String) {

    TRIAL("banner_trial"),
    PREMIUM("banner_premium");

    companion object {}
}
