/*
 * Mutable tips holder with an optional title and three optional description blocks, all null until
 * set.
 */
package ru.zenrolio.merchant.impl.data.repository.model

class TipsModel {

    var title: String? = null
    var shortTip: DescriptionModel? = null
    var detailedTip: DescriptionModel? = null
    var extraTip: DescriptionModel? = null

}
