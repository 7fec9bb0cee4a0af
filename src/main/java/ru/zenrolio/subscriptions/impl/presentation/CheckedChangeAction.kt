package ru.zenrolio.subscriptions.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Действие для обработки изменения состояния чекбокса согласия.
 * 
 * Используется виджетом соглашения для отслеживания согласия пользователя.
 * Сохраняет состояние и передаёт его во ViewModel.
 * 
 * @param viewModel ViewModel для доступа к состоянию
 */
internal class CheckedChangeAction(
    private val viewModel: SubscriptionsPayViewModel,
) : (Boolean) -> Unit {

    /**
     * Обрабатывает изменение состояния чекбокса.
     * 
     * @param checked true если пользователь согласился, false если отозвал согласие
     */
    override fun invoke(checked: Boolean) {
        // The value is stored synchronously, so later reads see it even before the launched
        // isChecked runs.
        viewModel.isAgreementChecked = checked
        // Notification happens later on the main dispatcher and is dropped if viewModelScope is
        // cancelled first.
        viewModel.viewModelScope.launch(viewModel.dispatchers.mainDispatcher) {
            viewModel.isChecked(checked)
        }
    }
}
