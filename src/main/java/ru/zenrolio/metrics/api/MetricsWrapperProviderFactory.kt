/*
 * Declares an empty class with no members or behaviour.
 */
package ru.zenrolio.metrics.api

class MetricsWrapperProviderFactory
