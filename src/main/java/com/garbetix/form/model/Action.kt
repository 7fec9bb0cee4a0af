/*
 * Immutable Parcelable action record: a type string, two flags, four string lists, and a nullable
 * refresh time.
 */
package com.garbetix.form.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    val type: String,
    val async: Boolean,
    val instant: Boolean,
    val required: List<String>,
    val affected: List<String>,
    val optional: List<String>,
    val reacted: List<String>,
    val timeToRefresh: Int?
): Parcelable
