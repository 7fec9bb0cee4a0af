package ru.zenrolio.notification.impl.data.repository

internal interface NotificationRepository {
    suspend fun registerDevice(fcmToken: String): OperationStatus<*>
    suspend fun unregisterDevice(fcmToken: String): OperationStatus<*>
    suspend fun updateSubscription(
        fcmToken: String,
        enabled: Boolean,
        showToast: Boolean
    ): OperationStatus<*>

    suspend fun clearSubscription(fcmToken: String): OperationStatus<*>

    suspend fun getSubscriptionStatus(fcmToken: String): OperationStatus<Boolean>

    /**
     * Success may carry null, so callers must handle a missing deviceUid or phone.
     */
    suspend fun getDeviceUid(): OperationStatus<String?>

    suspend fun getPhone(): OperationStatus<String?>
}
