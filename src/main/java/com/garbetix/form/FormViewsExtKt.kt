package com.garbetix.form

import android.widget.ImageView
import android.widget.TextView

/**
 * The extension form Kotlin callers use for FormViewsKt.setHtmlText: server HTML with its links
 * sent to onLinkClick; null or empty html clears the text.
 */
fun TextView.setHtmlText(html: String?, onLinkClick: (String) -> Unit) =
    FormViewsKt.setHtmlText(this, html, onLinkClick)

/**
 * The extension form Kotlin callers use for FormViewsKt.loadImage: a null or empty url hides the view.
 */
fun ImageView.loadImage(url: String?) = FormViewsKt.loadImage(this, url)
