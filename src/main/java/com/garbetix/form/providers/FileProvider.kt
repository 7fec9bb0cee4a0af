/*
 * Contract with a single camera call that takes a front flag.
 */
package com.garbetix.form.providers

interface FileProvider {
    fun camera(front: Boolean)
}
