package ru.zenrolio.domain.push

import android.content.Context
import ru.zenrolio.data.mapper.GmsEdnaMessageToNotificationModelMapper
import ru.zenrolio.data.repository.ClientInfoRepository
import ru.zenrolio.info.core.MobileServicesProvider
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.resources.ResourcesProvider

/**
 * Holds what the push providers' set-up and listeners read (App, PushTokenListener and the GMS
 * message listener).
 */
class PushConfigurationsFactory(
    val clientInfoRepository: ClientInfoRepository,
    val notificationProvider: NotificationProvider,
    val notificationMapper: GmsEdnaMessageToNotificationModelMapper,
    val mobileServicesProvider: MobileServicesProvider,
    val context: Context,
    val resourcesProvider: ResourcesProvider
) {
    companion object
}
