package com.elvevan.android.push_lite.extentions

/**
 * A message id as a notification id: the long folded into the Int range.
 */
fun Long.toModInt(): Int = (this % Int.MAX_VALUE).toInt()
