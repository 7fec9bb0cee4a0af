/*
 * Injectable PromoProvider implementation with no state or behavior of its own.
 */
package ru.zenrolio.promo.impl.domain

import javax.inject.Inject
import ru.zenrolio.promo.api.PromoProvider

internal class PromoProviderImpl @Inject constructor() : PromoProvider
