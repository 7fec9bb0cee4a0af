/*
 * Declares PaymentsScreens as a singleton object with no members.
 */
package ru.zenrolio.payments.api

object PaymentsScreens
