/*
 * An empty class with no members, declared in the promo API package.
 */
package ru.zenrolio.promo.api

class PromoScreens
