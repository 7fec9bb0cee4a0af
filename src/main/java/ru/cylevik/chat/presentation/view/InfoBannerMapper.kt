/*
 * Packs the info banner's shown flag, title and description into one Triple, in that order, so the
 * UI reads all three from a single emission.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Маппер для информационного баннера.
 * Извлекает данные из ViewModel для отображения в UI.
 */
internal object InfoBannerMapper : Function1<ViewModel, Triple<Boolean, String, String>> {
    override fun invoke(it: ViewModel): Triple<Boolean, String, String> =
        Triple(it.isInfoBannerShown, it.infoBannerTitle, it.infoBannerDescription)
}
