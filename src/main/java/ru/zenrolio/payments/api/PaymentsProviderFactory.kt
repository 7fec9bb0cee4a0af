/*
 * Declares the class PaymentsProviderFactory, which has no members or constructor parameters.
 */
package ru.zenrolio.payments.api

class PaymentsProviderFactory
