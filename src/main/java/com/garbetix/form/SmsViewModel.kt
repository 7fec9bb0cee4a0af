/*
 * Value holder with a title, timer text, progress flag, length and whether a repeat is available.
 */
package com.garbetix.form

data class SmsViewModel(
    val title: String,
    val timer: String,
    val progress: Boolean,
    val length: Int,
    val repeatAvailable: Boolean
)
