/*
 * Declares a class with no members or constructor parameters.
 */
package ru.zenrolio.notification.api

class NotificationProviderFactory
