package com.garbetix.form

import java.time.format.DateTimeFormatter

/**
 * Shared formatter that prints minutes and seconds, two digits each.
 */
object TimeFormats {
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("mm:ss")
}
