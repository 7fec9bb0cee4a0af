package ru.zenrolio.subscriptions.impl.data.repository.model

/**
 * Модель баннера подписок.
 *
 * @property id идентификатор баннера.
 * @property title заголовок баннера.
 * @property text основной текст баннера.
 * @property imageUrl url изображения баннера.
 * @property primaryButton основная кнопка баннера.
 * @property secondaryButton вторичная дополнительная кнопка баннера. Может отсутствовать.
 * @property prompt подсказка для основной кнопки.
 */
class SubscriptionBannerModel {
    /**
     * Every property is mutable and defaults to null, including the id, so callers must check each
     * one.
     */
    var id: Int? = null
    var title: String? = null
    var text: String? = null
    /**
     * Not listed in the KDoc above; null here means unset, which is distinct from false.
     */
    var enabled: Boolean? = null
    var imageUrl: String? = null
    var endDate: String? = null
    var prompt: PromptModel? = null
    var primaryButton: ButtonBannerModel? = null
    var secondaryButton: ButtonBannerModel? = null
}
