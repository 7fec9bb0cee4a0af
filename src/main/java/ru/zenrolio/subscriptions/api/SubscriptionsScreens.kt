/*
 * Declares a class with no constructor parameters or members.
 */
package ru.zenrolio.subscriptions.api

class SubscriptionsScreens
