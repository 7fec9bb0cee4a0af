/*
 * Opens links and url3ds addresses by handing them to any app that handles a VIEW intent.
 */
package com.garbetix.form

import android.content.Context
import android.content.Intent
import android.net.Uri

class ContextHtmlSetter(private val context: Context) : HtmlSetter {
    override fun openLink(url: String, replaceScreen: Boolean) {
        // NEW_TASK is required when the context is not an Activity, such as an application
        // context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun open3ds(url3ds: String, body: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(url3ds))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
