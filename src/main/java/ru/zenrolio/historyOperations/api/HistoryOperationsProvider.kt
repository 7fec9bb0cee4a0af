/*
 * Declares an empty marker interface with no members to implement.
 */
package ru.zenrolio.historyOperations.api

interface HistoryOperationsProvider
