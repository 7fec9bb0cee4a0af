/*
 * An empty class that declares no members, constructor parameters or supertypes.
 */
package ru.zenrolio.promo.api

class PromoProviderFactory
