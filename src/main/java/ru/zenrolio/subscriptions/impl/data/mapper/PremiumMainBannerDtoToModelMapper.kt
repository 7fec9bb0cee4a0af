/*
 * Converts the premium main banner DTO into PremiumMainBannerModel. It turns the raw status into a
 * PremiumStatus and builds the nested banner and its optional buttons inline, without delegating
 * to other mappers.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.model.ButtonModel
import ru.zenrolio.subscriptions.api.model.PremiumBannerModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.PremiumStatus
import ru.zenrolio.subscriptions.impl.data.retrofit.model.PremiumMainBannerDto

internal class PremiumMainBannerDtoToModelMapper:
    BaseMapper<PremiumMainBannerDto, PremiumMainBannerModel> {
    override fun transform(from: PremiumMainBannerDto) = map(from)

    private companion object {
        fun map(from: PremiumMainBannerDto) = with(from) {
            val id = from.id
            val status = from.status
            // The status lookup scans the PremiumStatus values for a matching status field. A
            // value that matches none of them falls back to AVAILABLE instead of failing.
            PremiumMainBannerModel(
                subscriptionId = id,
                status = PremiumStatus.values().find { it.status == status } ?: PremiumStatus.AVAILABLE,
                banner = banner.run {
                    // Each button is mapped only when present, so a missing first or second button
                    // stays null in the model.
                    PremiumBannerModel(
                        title = title,
                        text = text,
                        firstButton = firstButton?.let { ButtonModel(it.text, it.action)},
                        secondButton = secondButton?.let { ButtonModel(it.text, it.action) }
                    )
                }
            )
        }
    }
}
