/*
 * Converts an HTML string into plain text plus a list of wrapped spans. It parses the string with
 * jsoup and walks the body's nodes depth-first. Text is appended to one shared buffer, and each
 * supported tag's SpanBuilder is given the current text length, an appender and a callback that
 * formats the children. Unsupported tags contribute only their children's output.
 */
package com.garbetix.form.html

import com.garbetix.form.BoldSpanBuilder
import com.garbetix.form.HtmlStyler
import com.garbetix.form.InfoSpanBuilder
import com.garbetix.form.ItalicSpanBuilder
import com.garbetix.form.LineBreakSpanBuilder
import com.garbetix.form.LinkSpanBuilder
import com.garbetix.form.ParagraphSpanBuilder
import com.garbetix.form.SpanBuilder
import com.garbetix.form.SpanBuilder.WrappedSpan
import com.garbetix.form.StrikethroughSpanBuilder
import org.jsoup.Jsoup.parse
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

class HtmlFormatter(
    linkColor: Int,
    urlColor: Int,
    onUrlClick: (String) -> Unit
) {
    /**
     * The buffer is shared across the whole recursive walk. Span builders read its length to find
     * span positions while the text grows.
     */
    private var text: String = ""

    private val styler = HtmlStyler(linkColor, urlColor, onUrlClick)

    private val wrappedSpans = ArrayList<WrappedSpan>()

    constructor (
        linkColor: Int,
        urlColor: Int,
    ) : this(linkColor, urlColor, {})

    /**
     * The buffer and the span list are reset on each call, so a single formatter can be reused for
     * many strings.
     */
    fun format(html: String): SpannedText {
        val childNodes = parse(html).body().childNodes()
        text = ""
        wrappedSpans.clear()
        childNodes.forEach {
            wrappedSpans.addAll(format(it))
        }
        // The list is copied, so a later format() call's clear() does not change a result that has
        // already been returned.
        return SpannedText(text, ArrayList(wrappedSpans))
    }

    private fun format(node: Node): List<WrappedSpan> {
        val childNodes = node.childNodes()

        operator fun MutableList<WrappedSpan>.plusAssign(spans: List<WrappedSpan>) {
            addAll(spans)
        }

        // Leaf nodes append their text; other nodes format their children.
        val formatters: () -> List<WrappedSpan> = {
            if (childNodes.isEmpty()) {
                // A childless node that is not text, such as a comment or an empty unknown
                // element, contributes its raw HTML to the text.
                text += if (node is TextNode) node.text() else node.outerHtml()
                emptyList()
            } else {
                val formatResult = mutableListOf<WrappedSpan>()
                childNodes.forEach { formatResult += format(it) }
                formatResult
            }
        }

        // Tag names are compared in lowercase, so <B> and <b> map to the same builder.
        val formatNodeResult = (node as? Element)?.let { element ->
            val spanBuilder: SpanBuilder? = when (element.tagName().lowercase()) {
                "a" -> LinkSpanBuilder(styler.urlColor, styler.onClick)
                "span" -> InfoSpanBuilder(styler.linkColor)
                "b" -> BoldSpanBuilder()
                "i" -> ItalicSpanBuilder()
                "p" -> ParagraphSpanBuilder()
                "br" -> LineBreakSpanBuilder()
                "u" -> StrikethroughSpanBuilder()
                else -> null
            }
            // The builder is handed a length getter, an appender and the children formatter, so it
            // can record span boundaries around any text it adds.
            spanBuilder?.buildSpans(
                { text.length },
                { text += it },
                formatters,
                element
            )
        }

        // Text nodes and unmatched tags take this path. Their children are still formatted, so
        // <div><b>x</b></div> still yields the bold span.
        return if (formatNodeResult != null) formatNodeResult
        else {
            formatters()
        }
    }

    data class SpannedText(val text: String, val wrappedSpans: ArrayList<WrappedSpan>)
}
