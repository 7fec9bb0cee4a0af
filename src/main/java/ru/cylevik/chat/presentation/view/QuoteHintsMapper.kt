/*
 * Pairs the ViewModel's quote, which may be null, with its quick hint list, so both parts are
 * delivered together as one value for the UI.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel
import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.QuoteRow

/**
 * Маппер для цитат и подсказок.
 * Извлекает данные из ViewModel для отображения в UI.
 */
internal object QuoteHintsMapper : Function1<ViewModel, Pair<QuoteRow?, List<HintRow>>> {
    override fun invoke(it: ViewModel): Pair<QuoteRow?, List<HintRow>> =
        Pair(it.quote, it.quickHints)
}
