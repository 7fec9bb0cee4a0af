/*
 * An immutable bundle of date picker settings; from and to may be null, and onSelected receives a
 * String.
 */
package com.garbetix.form

import androidx.fragment.app.FragmentManager
import java.time.LocalDate

class DatePickerConfig(
    val manager: FragmentManager,
    val format: String,
    val from: LocalDate?,
    val to: LocalDate?,
    val onSelected: (String) -> Unit
)
