/*
 * Declares a stateless singleton object that has no members of its own.
 */
package ru.zenrolio.config.api

object ConfigProviderFactory
