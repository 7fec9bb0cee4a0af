/*
 * Empty class with no members or constructor parameters.
 */
package ru.zenrolio.pdf.api

class PdfProviderFactory
