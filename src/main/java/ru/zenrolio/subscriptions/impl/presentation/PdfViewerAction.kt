package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.pdf.api.PdfArgs

/**
 * Действие для открытия PDF-документа в просмотрщике.
 *
 * Используется виджетом соглашения для открытия соглашения в PDF-формате.
 *
 * @param viewModel ViewModel для доступа к навигации
 */
internal class PdfViewerAction(
    private val viewModel: SubscriptionsPayViewModel,
) : (String) -> Unit {

    /**
     * Открывает PDF-документ по указанному URL.
     *
     * @param url URL PDF-документа для просмотра
     */
    override fun invoke(url: String) {
        // The url is passed to PdfArgs unchanged and is not checked here, so callers must supply a
        // usable address.
        viewModel.navigationDelegate.navigateTo(
            AppScreen.PdfViewer(
                PdfArgs(url)
            )
        )
    }
}
