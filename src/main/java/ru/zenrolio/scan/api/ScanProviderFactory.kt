/*
 * Declares an empty class with no members or constructor parameters.
 */
package ru.zenrolio.scan.api

class ScanProviderFactory
