/*
 * Exposes account actions over the auth, payments, orders and notification providers: whether a
 * payment limit is set, reading and changing the push subscription, and logout. Subscription calls
 * use the current user from authProvider and give false or do nothing when there is none. Logout
 * makes its server calls first, reports their failures through networkErrorReporter, then ends the
 * session.
 */
package ru.zenrolio.more.impl.domain

import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.payments.api.PaymentsProvider

class MoreInteractor(
    private val authProvider: AuthProvider,
    private val paymentsProvider: PaymentsProvider,
    private val ordersProvider: OrdersProvider,
    private val notificationProvider: NotificationProvider,
    val networkErrorReporter: NetworkErrorReporter
) {
    suspend fun getLimit(): String {
        val session = paymentsProvider.handle()
        // Only presence counts: any non-null limit gives "yes", while a missing user, payment
        // model or limit gives "no".
        return session.user?.paymentModel?.limit?.let { "yes" } ?: "no"
    }

    suspend fun isPushNotificationsEnabled(): Boolean {
        return try {
            // With no current user the answer is false and no subscription check is made.
            val result = authProvider.getCurrentUser()?.let {
                notificationProvider.checkSubscription(it).isNotificationSubscriptionEnabled
            } ?: false
            result
        } catch (e: Throwable) {
            // Used when the check throws; an exception from this call is not caught here.
            notificationProvider.fetchSubscriptionStatus().isNotificationSubscriptionEnabled
        }
    }

    suspend fun logout() {
        // A failure of these server calls (e.g. an expired session) is reported and swallowed, so
        // logout always reaches authProvider.logout(false).
        try {
            paymentsProvider.prepare()

            ordersProvider.loadOrders()

            // Runs before authProvider.logout so the current user is still available to send the
            // disabled status.
            sendNewPushNotificationsSubscribingStatus(false, false)
        } catch (e: Throwable) {
            networkErrorReporter.report(e)
        }

        notificationProvider.fetchSubscriptionStatus()

        authProvider.logout(false)
    }

    /**
     * Does nothing when there is no current user.
     */
    suspend fun sendNewPushNotificationsSubscribingStatus(enabled: Boolean, silent: Boolean) {
        authProvider.getCurrentUser()?.let { token ->
            notificationProvider.updateSubscription(token, enabled, silent)
        }
    }

    companion object
}
