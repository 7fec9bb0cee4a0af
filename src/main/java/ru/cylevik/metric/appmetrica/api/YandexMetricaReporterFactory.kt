/*
 * Declares a class with no members, holding no state or behavior.
 */
package ru.cylevik.metric.appmetrica.api

class YandexMetricaReporterFactory
