/*
 * Parcelable request parameters: an optional uuid, default additional parameters and an empty
 * identifier map.
 */
package com.garbetix.form.di

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class RequestParams(
    val uuid: String? = null,
    val additional: AdditionalParams = AdditionalParams(),
    val identifiers: Map<String, String> = emptyMap()
) : Parcelable
