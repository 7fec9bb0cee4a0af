/*
 * Public promo feature interface with no members; PromoProviderImpl is bound to it.
 */
package ru.zenrolio.promo.api

interface PromoProvider {
}
