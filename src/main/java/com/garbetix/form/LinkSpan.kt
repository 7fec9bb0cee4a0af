/*
 * Base for clickable text spans that carry the URL they stand for.
 */
package com.garbetix.form

import android.text.style.ClickableSpan

internal abstract class LinkSpan(val url: String) : ClickableSpan()
