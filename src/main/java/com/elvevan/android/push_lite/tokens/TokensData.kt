/*
 * Holds three nullable token strings, fcm, hcm and rcm, compared by value.
 */
package com.elvevan.android.push_lite.tokens

data class TokensData(val fcm: String?, val hcm: String?, val rcm: String?)
