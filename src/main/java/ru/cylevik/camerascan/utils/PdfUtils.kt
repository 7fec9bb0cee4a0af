/*
 * Declares PdfUtils as an empty class with no members or state.
 */
package ru.cylevik.camerascan.utils

class PdfUtils
