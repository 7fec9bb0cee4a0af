/*
 * Business-side tips: a title plus separate desktop, mobile and shop descriptions, all optional.
 */
package ru.zenrolio.payments.impl.model.business

internal class TipsModel(
    var title: String? = null,
    var desktop: DescriptionsModel? = null,
    var mobile: DescriptionsModel? = null,
    var shop: DescriptionsModel? = null
)
