/*
 * Holds description lines, where both the list and its entries may be null.
 */
package ru.zenrolio.payments.impl.model.business

internal class DescriptionsModel(
    var items: List<String?>? = null,
)
