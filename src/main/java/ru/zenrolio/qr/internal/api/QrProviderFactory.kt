/*
 * Declares an empty class with no members or behavior.
 */
package ru.zenrolio.qr.internal.api

class QrProviderFactory
