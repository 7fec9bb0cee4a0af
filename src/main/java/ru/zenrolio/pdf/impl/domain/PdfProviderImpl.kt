/*
 * An empty implementation of the PdfProvider API that adds no members of its own.
 */
package ru.zenrolio.pdf.impl.domain

import ru.zenrolio.pdf.api.PdfProvider

class PdfProviderImpl : PdfProvider
