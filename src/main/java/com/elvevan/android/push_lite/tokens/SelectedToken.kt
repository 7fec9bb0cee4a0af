/*
 * Pairs a key with a value that may be null.
 */
package com.elvevan.android.push_lite.tokens

/**
 * Unless passed explicitly, isSuccess is true exactly when value is non-null.
 */
data class SelectedToken(val key: String, val value: String?,
  val isSuccess: Boolean = value != null)
