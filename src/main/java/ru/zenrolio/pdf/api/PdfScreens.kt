/*
 * Empty class that declares no members.
 */
package ru.zenrolio.pdf.api

class PdfScreens
