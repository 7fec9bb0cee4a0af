/*
 * Two options for the promo screen's back button action, carried in PromoArgs.
 */
package ru.zenrolio.promo.api

enum class PromoBackButtonAction {
    BACK,
    PAYMENTS,
}
