/*
 * Declares InfoRefundsScreen, an empty class with no members or constructor parameters.
 */
package ru.zenrolio.orders.api

class InfoRefundsScreen
