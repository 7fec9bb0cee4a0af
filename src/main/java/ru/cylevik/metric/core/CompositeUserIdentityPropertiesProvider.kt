/*
 * Implements the member-less MetricUserIdentityPropertiesProvider with an empty class body.
 */
package ru.cylevik.metric.core

class CompositeUserIdentityPropertiesProvider : MetricUserIdentityPropertiesProvider
