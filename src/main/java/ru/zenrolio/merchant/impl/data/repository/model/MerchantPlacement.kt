/*
 * Placement kinds, each paired with the string it stands for.
 */
package ru.zenrolio.merchant.impl.data.repository.model

enum class MerchantPlacement(val merchantPlacement: String) {

    ALL("all"),
    SOME("some"),
    EMPTY("");

    companion object {}
}
