/*
 * Promo variants; PromoHalvaCardView maps each one to its title and subtitle.
 */
package ru.zenrolio.ui.views.layouts

enum class TypePromo {
    DEFAULT,
}
