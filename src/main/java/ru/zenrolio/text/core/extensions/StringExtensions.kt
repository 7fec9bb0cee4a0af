/*
 * String helpers for money and phone text: parsing whole rubles, splitting at the first comma, and
 * turning digits into 'd'.
 */
package ru.zenrolio.text.core.extensions

/**
 * Keeps the digits before the first comma, or before the ruble sign if there is no comma, e.g. "1
 * 250,50 ₽" gives 1250; with no digits, toInt throws NumberFormatException.
 */
fun String.parseRubles(): Int {
    return (if (indexOf(',') == -1) {
        substringBefore('\u20bd')
    } else {
        substringBefore(',')
    }).replace(Regex("[^0-9]"), "").toInt()
}

fun String.substringBeforeComma(): String {
    return if (indexOf(',') == -1) {
        this
    } else {
        substringBefore(',')
    }
}

fun String.substringFromComma(): String {
    return if (indexOf(',') == -1) {
        ""
    } else {
        substring(indexOf(','))
    }
}

// turns a phone number into a mask of 'd' symbols, keeping the "+7" prefix
fun String.maskDigits(): String {
    val string = replace(Regex("(?<!\\+)7"), "d")
    return string.replace(Regex("[0-6,8-9]"), "d")
}
