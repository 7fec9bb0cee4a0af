/*
 * Immutable pair of a url and a body string, not parcelable.
 */
package com.garbetix.form.model

data class Redirect(
    val body: String,
    val url: String
)
