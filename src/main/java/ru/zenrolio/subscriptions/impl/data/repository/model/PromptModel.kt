/*
 * Mutable pair of nullable title and text, both null until set; SubscriptionBannerModel.prompt
 * refers to it.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

class PromptModel {
    var title: String? = null
    var text: String? = null
}
