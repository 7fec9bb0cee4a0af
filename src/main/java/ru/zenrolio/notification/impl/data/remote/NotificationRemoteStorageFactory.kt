/*
 * Holds the base URL as a public property and has no other members.
 */
package ru.zenrolio.notification.impl.data.remote

import ru.zenrolio.network.core.BaseUrl

class NotificationRemoteStorageFactory(val baseUrl: BaseUrl)
