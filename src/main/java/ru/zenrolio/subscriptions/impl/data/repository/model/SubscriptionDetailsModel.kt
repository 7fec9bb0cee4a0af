package ru.zenrolio.subscriptions.impl.data.repository.model

import ru.zenrolio.subscriptions.api.model.ButtonModel

/**
 * Модель деталей подписки.
 *
 * @property id Идентификатор подписки
 * @property status Статус подписки
 * @property title Заголовок (наименование)
 * @property priceBlock Блок цены
 * @property button Кнопка действия
 * @property smallOfertaText Текст соглашения
 * @property pan Замаскированный номер карты
 */
data class SubscriptionDetailsModel(
    val id: String?,
    val status: String?,
    val title: String,
    val priceBlock: PriceBlockModel,
    val button: ButtonModel?,
    val smallOfertaText: String?,
    val pan: String?
)
