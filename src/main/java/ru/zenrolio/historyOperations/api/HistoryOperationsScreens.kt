/*
 * Declares a memberless class that holds no state or behaviour.
 */
package ru.zenrolio.historyOperations.api

class HistoryOperationsScreens
