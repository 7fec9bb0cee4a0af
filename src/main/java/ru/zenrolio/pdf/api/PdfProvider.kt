/*
 * Empty interface with no members.
 */
package ru.zenrolio.pdf.api

interface PdfProvider
