/*
 * Turns an HTML chat message into a SpannableString whose links and first phone number carry
 * app-specific clickable spans. buildLinkedText renders the HTML and lets Linkify add URLSpans
 * from urlPattern. It then swaps each URLSpan for a SimpleWebClickableSpan plus an underline or
 * colour span. Last, it links the first phonePattern match, but only if that match passes two
 * stricter phone checks. Both patterns sit in the companion object and are compiled once.
 */
package ru.cylevik.chat.utils.urlClickable.factory

import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.util.Patterns
import java.net.URLDecoder
import java.util.regex.Pattern
import ru.cylevik.chat.utils.urlClickable.ChatURLSpan
import ru.cylevik.chat.utils.urlClickable.PhoneClickableSpan
import ru.cylevik.chat.utils.urlClickable.SimpleWebClickableSpan
import ru.cylevik.chat.utils.urlClickable.GarbetixClickableSpan

abstract class LinkedSpannableFactory {

    fun buildLinkedText(
        textColor: Int,
        linkColor: Int,
        text: String,
    ): SpannableString {
        val baseUrlSpans = mutableListOf<SpanRange>()
        // Html.fromHtml already turns <a href> anchors into URLSpans, so those are rewrapped below
        // along with the ones Linkify adds.
        val spannable = SpannableString(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))

        // Matched on the raw HTML rather than the spannable, so only the first match's scheme is
        // used, never its offsets; with no scheme, Linkify is skipped and only HTML anchors become
        // links.
        val urlMatch = urlPattern.matcher(text)
        var optionalScheme: String? = null
        if (urlMatch.find()) {
            optionalScheme = Uri.parse(urlMatch.group(0)).scheme
        }
        if (!optionalScheme.isNullOrEmpty()) {
            Linkify.addLinks(spannable, urlPattern, optionalScheme)
        }

        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        urlSpans.forEach { urlSpan ->
            val chatUrlSpan = ChatURLSpan(urlSpan.url)
            val webUrlSpan = SimpleWebClickableSpan(chatUrlSpan, linkColor)
            // The range is read before removeSpan, since a removed span no longer reports its
            // start and end.
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            baseUrlSpans += SpanRange(webUrlSpan, start, end)
            spannable.removeSpan(urlSpan)
        }

        baseUrlSpans.forEach {
            val uri: Uri? = (it.style as GarbetixClickableSpan).url?.let { url -> Uri.parse(url) }
            spannable.removeSpan((it.style as GarbetixClickableSpan).span)
            spannable.setSpan(it.style, it.start, it.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (uri?.host == "HINT" && uri?.scheme == "halva" && checkUriForHintMessage(uri)) {
                spannable.setSpan(
                    ForegroundColorSpan(textColor),
                    it.start,
                    it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } else {
                spannable.setSpan(
                    UnderlineSpan(),
                    it.start,
                    it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        val basePhoneSpans = mutableListOf<SpanRange>()

        // Runs on the rendered spannable so the offsets match its spans; only the first match is
        // tested.
        val phoneMatch = phonePattern.matcher(spannable)
        if (phoneMatch.find()) {
            val phoneText = spannable.subSequence(phoneMatch.start(), phoneMatch.end())
                .toString()
                .replace(" ", "")
                .replace("-", "")
            // After stripping spaces and hyphens, "+7 912 345 67 89" becomes "+79123456789". That
            // string passes both Patterns.PHONE and the stricter pattern, so it gets linked.
            if (Patterns.PHONE.matcher(phoneText).matches() &&
                Pattern.compile("^(\\+7|7|8)?[\\s\\-]?\\(?[489][0-9]{2}\\)?[\\s\\-]?[0-9]{3}[\\s\\-]?[0-9]{2}[\\s\\-]?[0-9]{2}$")
                    .matcher(phoneText).matches()
            ) {
                Linkify.addLinks(spannable, phonePattern, null)
                // Only the URLSpan over the first match is collected, and it is wrapped with the phoneText
                // of the first match.
                val phoneSpans = spannable.getSpans(phoneMatch.start(), phoneMatch.end(), URLSpan::class.java)
                phoneSpans.forEach { phoneSpan ->
                    val phoneUrlSpan = PhoneClickableSpan(phoneSpan, phoneText, linkColor)
                    val start = spannable.getSpanStart(phoneSpan)
                    val end = spannable.getSpanEnd(phoneSpan)
                    basePhoneSpans += SpanRange(phoneUrlSpan, start, end)
                }
                basePhoneSpans.forEach {
                    spannable.removeSpan((it.style as PhoneClickableSpan).span)
                    spannable.setSpan(it.style, it.start, it.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        UnderlineSpan(),
                        it.start,
                        it.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }

        return spannable
    }

    private fun checkUriForHintMessage(uri: Uri): Boolean {
        // A URI with no query returns false. Because the query is decoded as UTF-8 first,
        // message%3D also counts, and a malformed % escape makes URLDecoder throw
        // IllegalArgumentException out of buildLinkedText.
        val uriString = URLDecoder.decode(uri.encodedQuery ?: return false, "UTF-8")
        return uriString.contains("message=")
    }

    /**
     * Holds a span with its range.
     */
    class SpanRange(
        val style: CharacterStyle,
        val start: Int,
        val end: Int,
    )

    companion object {
        /**
         * Accepts an optional +, an area code set off by brackets or hyphens, and /, space or
         * hyphen separators between digit groups, so buildLinkedText checks each match further
         * before linking it.
         */
        val phonePattern = Pattern
            .compile("\\+? {0,2}\\d+ {0,2}[(-]?" +
                "\\d(?:[ \\d]*\\d)?[)-]? {0,2}" +
                "\\d+[/ -]?\\d+[/ -]?\\d+(?: *- *\\d+)?")
        /**
         * Requires an alphanumeric scheme followed by :// and ends on one non-whitespace
         * character.
         */
        val urlPattern = Pattern.compile("([a-zA-Z0-9]+)://([a-zA-Z0-9./_-]+)([?]?[[a-zA-Z0-9._-]+[=]?[a-zA-Z0-9.,|_-]+[&]*+[#]*]*)(?![.,|])(?!<br?/>)\\S")
    }
}
