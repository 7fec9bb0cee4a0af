/*
 * File-private constants that repeat the store names given to preferencesDataStore in
 * DataStoreExtensions.
 */
package ru.zenrolio.datastore.extensions

private object DataStores {
    const val AUTH = "auth"
    const val DEVELOPER = "developer"
    const val DEVICE_INFO = "device_info"
    const val CLIENT_INFO = "CLIENT_INFO"
    const val PAYMENTS = "payments"

    const val ONBOARDING = "ONBOARDING"
    const val SCORING = "SCORING"
}
