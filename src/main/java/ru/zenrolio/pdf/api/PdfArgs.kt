/*
 * Parcelable argument, generated by Parcelize, holding one PDF URL string.
 */
package ru.zenrolio.pdf.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PdfArgs(val pdfUrl: String) : Parcelable
