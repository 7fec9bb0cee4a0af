package ru.zenrolio.domain.push

import android.content.Context
import ru.zenrolio.data.mapper.GmsEdnaMessageToNotificationModelMapper
import ru.zenrolio.data.repository.ClientInfoRepository
import ru.zenrolio.info.core.MobileServicesProvider
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.resources.ResourcesProvider

/**
 * clientInfoRepository is public because PushTokenListener saves tokens through it; the other
 * dependencies stay private to this factory.
 */
class PushConfigurationsFactory(
    val clientInfoRepository: ClientInfoRepository,
    private val notificationProvider: NotificationProvider,
    private val gmsEdnaMapper: GmsEdnaMessageToNotificationModelMapper,
    private val mobileServicesProvider: MobileServicesProvider,
    private val context: Context,
    private val resourcesProvider: ResourcesProvider
) {
    companion object
}
