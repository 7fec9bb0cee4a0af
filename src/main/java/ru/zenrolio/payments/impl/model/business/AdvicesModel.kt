/*
 * Business model holding optional tips, which are null in a default instance.
 */
package ru.zenrolio.payments.impl.model.business

internal class AdvicesModel(
    var tips: TipsModel? = null
)
