/*
 * File viewer that ignores every request to open a file.
 */
package com.garbetix.form

internal class NoOpFileViewer : FileViewProvider {
    override fun openFileViewer(jsonBody: String) {

    }
}
