/*
 * Declares a class with no constructor parameters, members or behavior of its own.
 */
package ru.zenrolio.merchant.api

class MerchantDetailsScreen
