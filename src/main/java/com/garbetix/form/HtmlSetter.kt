/*
 * Hooks for showing HTML, opening links, 3-D Secure pages and ESIA flows. Every method defaults to
 * doing nothing, so implementers override only what they need.
 */
package com.garbetix.form

import android.widget.TextView
import androidx.fragment.app.Fragment

interface HtmlSetter {

    @Deprecated("")
    fun setHtml(textView: TextView, html: String) = Unit

    @Deprecated("")
    fun openLink(url: String) = openLink(url, false)

    fun openLink(url: String, replaceScreen: Boolean) = Unit

    fun open3ds(url3ds: String, body: String) = Unit

    fun openEsia(fragment: Fragment, type: String?) = Unit

    companion object {
        const val ESIA_BUNDLE_KEY_CODE = "ESIA_BUNDLE_KEY_CODE"
        const val ESIA_RESULT_KEY = "ESIA_RESULT_KEY"
    }
}
