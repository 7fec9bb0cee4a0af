/*
 * Packs the block banner's visibility flag, title and description into one Triple, in that order,
 * so a single observer receives all three together.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Маппер для баннера блокировки.
 * Извлекает данные из ViewModel для отображения в UI.
 */
internal object BlockBannerMapper : Function1<ViewModel, Triple<Boolean, String, String>> {
    override fun invoke(it: ViewModel): Triple<Boolean, String, String> =
        Triple(it.isBlockBannerShowing, it.blockBannerTitle, it.blockBannerDescription)
}
