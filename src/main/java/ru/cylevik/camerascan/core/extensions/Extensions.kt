/*
 * Reformats day-month-year text to yyyy-MM-dd. The trimmed input has its dots removed and is
 * parsed as ddMMyyyy, and unparsable text throws ParseException.
 */
package ru.cylevik.camerascan.core.extensions

import android.annotation.SuppressLint

import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
fun String.toCameraScannerDataFormat(): String {
    val source = this.trim().replace(".", "")
    val formatter = SimpleDateFormat("ddMMyyyy")
    val date = formatter.parse(source)
    val format = SimpleDateFormat("yyyy-MM-dd")
    return format.format(date)
}
