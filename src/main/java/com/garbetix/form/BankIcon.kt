/*
 * Pairs an optional bank icon URL with an optional payment system icon URL.
 */
package com.garbetix.form

data class BankIcon(val bankIconUrl: String?, val paymentSystemIconUrl: String?)
