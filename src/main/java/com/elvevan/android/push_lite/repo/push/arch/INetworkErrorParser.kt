/*
 * One call: the raw error body goes in as text and a ServerError comes out.
 */
package com.elvevan.android.push_lite.repo.push.arch

/** Turns an error response body into a ServerError. */
interface INetworkErrorParser {
    fun parseErrorResponse(responseBody: String): ServerError
}
