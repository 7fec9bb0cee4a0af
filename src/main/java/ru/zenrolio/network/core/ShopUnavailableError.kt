/*
 * Builds a NetworkError subtype whose code and name default to 301 and ERROR_SHOP_UNAVAILABLE.
 */
package ru.zenrolio.network.core

class ShopUnavailableError(
  internalCode: Int = 301,
  errorName: String = "ERROR_SHOP_UNAVAILABLE",
  message: String,
  cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
