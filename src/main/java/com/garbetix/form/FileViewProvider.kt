/*
 * A contract for opening a file viewer from a JSON body string.
 */
package com.garbetix.form

interface FileViewProvider {

    fun openFileViewer(jsonBody: String)
}
