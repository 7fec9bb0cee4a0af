/*
 * Adapts a Kotlin lambda to View.OnClickListener, running it on every click.
 */
package com.garbetix.form.view

import android.view.View

class CallbackClickListener(
    private val callback: () -> Unit,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback()
    }
}
