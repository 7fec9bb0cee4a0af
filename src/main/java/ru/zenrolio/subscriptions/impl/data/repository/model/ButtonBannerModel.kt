/*
 * Mutable holder whose three nullable strings start as null; equality is by identity, not by
 * value.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

class ButtonBannerModel {
    var label: String? = null
    var url: String? = null
    var style: String? = null
}
