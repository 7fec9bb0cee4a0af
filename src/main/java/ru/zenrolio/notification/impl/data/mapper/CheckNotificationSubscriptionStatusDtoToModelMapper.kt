/*
 * Converts the subscription-status DTO from the notification API into the public model, passing
 * along only the enabled flag.
 */
package ru.zenrolio.notification.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.notification.api.CheckNotificationSubscriptionStatusModel
import ru.zenrolio.notification.impl.data.dto.CheckNotificationSubscriptionsStatusDto

class CheckNotificationSubscriptionStatusDtoToModelMapper :
    BaseMapper<CheckNotificationSubscriptionsStatusDto, CheckNotificationSubscriptionStatusModel> {
    override fun transform(from: CheckNotificationSubscriptionsStatusDto): CheckNotificationSubscriptionStatusModel {
        // The flag is copied unchanged, and no other field of the DTO is read.
        return CheckNotificationSubscriptionStatusModel(from.isEnabled)
    }
}
