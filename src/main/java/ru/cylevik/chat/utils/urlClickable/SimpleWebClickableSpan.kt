/*
 * Handles taps on chat links. ACTION_DOWN stores the touch point and ACTION_UP acts on it. A hint
 * link with a message= query shows that message in a popup tooltip placed relative to the touched
 * text line. Every other non-null URL goes to openLink, whose fallback navigates to the in-app web
 * view fragment. The stored coordinates are the only state shared between the two events.
 */
package ru.cylevik.chat.utils.urlClickable

import android.net.Uri
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import ru.cylevik.chat.R
import ru.cylevik.chat.databinding.ChatTooltipTextBinding
import java.net.URLDecoder
import app.tooltip.TooltipDismissListener
import ru.cylevik.chat.extensions.navigateWithDirections
import ru.cylevik.chat.extensions.openLink
import ru.cylevik.chat.presentation.view.ChatFragmentInternalDirections
import ru.cylevik.chat.presentation.view.textview.TextViewSymbolExpandable
import ru.cylevik.chat.presentation.view.tooltip.Tooltip
import ru.cylevik.chat.presentation.view.tooltip.TooltipAttachListener

class SimpleWebClickableSpan(span: ChatURLSpan?, color: Int) : GarbetixClickableSpan(span, color) {
    /**
     * These hold the position from the last ACTION_DOWN in widget coordinates. ACTION_UP places
     * the tooltip from them, so a down event must come first.
     */
    var touchY: Float = 0f
    var touchX: Float = 0f

    override fun onTouch(widget: View, event: MotionEvent) {
        // Other actions, such as move or cancel, are ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.touchY = event.y
                this.touchX = event.x
            }

            MotionEvent.ACTION_UP -> {

                val uri: Uri? = if (url != null) {
                    Uri.parse(url)
                } else null

                // halva://HINT?message=... shows the message in a tooltip instead of opening a link
                if (uri != null && uri.host.equals("HINT") && uri.scheme.equals("halva")) {
                    // A missing query becomes an empty string, which fails the check below and
                    // falls through to openLink.
                    val query: String = URLDecoder.decode(uri.encodedQuery ?: "", "UTF-8")
                    if (query.contains("message=")) {
                        // Every "message=" is removed from the whole decoded query, for example
                        // message=Hi%20there gives "Hi there".
                        val message: String = query.replace("message=", "")

                        val x = touchX.toInt()
                        val y = touchY.toInt()

                        val customTooltip = Tooltip(widget.context)


                        val binding = ChatTooltipTextBinding.inflate(
                            LayoutInflater.from(widget.context),
                            null,
                            false
                        )


                        binding.message.text = message

                        // Keeps the first 250 characters and appends three dots, so a
                        // 300-character message shows 253.
                        if (binding.message.text.length > 250)
                            binding.message.text =
                                binding.message.text.toString().substring(0, 250).plus("...")

                        val metrics = widget.context.resources.displayMetrics
                        // Limits the text to half the screen width so long hints wrap.
                        binding.message.maxWidth = metrics.widthPixels / 2

                        customTooltip.contentView = binding.root
                        customTooltip.apply {
                            isOutsideTouchable = true
                            isFocusable = true
                            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                            setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    widget.context,
                                    R.drawable.bg_tooltip
                                )
                            )
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }

                        // The same attach listener instance goes to the dismiss listener, together
                        // with the widget that is made non-clickable here.
                        val listener = TooltipAttachListener(customTooltip)
                        widget.addOnAttachStateChangeListener(listener)
                        widget.isClickable = false
                        customTooltip.setOnDismissListener(
                            TooltipDismissListener(
                                widget,
                                listener
                            )
                        )

                        val location = IntArray(2)
                        widget.getLocationOnScreen(location)

                        var offset = 0

                        val tooltipMeasureSize = Size(
                            customTooltip.contentView.measuredWidth,
                            customTooltip.contentView.measuredHeight
                        )

                        // Both values are 0 when the widget is not a TextViewSymbolExpandable.
                        val lineHeight = (widget as? TextViewSymbolExpandable)?.lineHeight ?: 0

                        val countLines = (widget as? TextViewSymbolExpandable)?.lineCount ?: 0

                        // Line under the touch point, clamped to the last line of the text
                        val currentLine =
                            ((y - widget.resources.getDimension(R.dimen.size_16)).toInt() / lineHeight) + 1

                        val endOfText: Int =
                            if (currentLine <= countLines) currentLine * lineHeight
                            else (countLines) * lineHeight

                        // With the addition below, offset ends as endOfText when y is at or above
                        // it, and as 2*y-endOfText otherwise. For example, y=90 and endOfText=80
                        // give 10, then 100.
                        if (y > endOfText) {
                            offset = y - endOfText
                        } else {
                            offset = endOfText
                            offset -= y
                        }


                        offset += y
                        val gravity: Int
                        val posX: Int

                        // A right-half touch uses x equal to the tooltip's width with TOP gravity.
                        // A left-half touch uses the widget's screen x minus that width, anchored
                        // top-start.
                        if (widget.width / 2 < x) {
                            posX = tooltipMeasureSize.width
                            gravity = Gravity.TOP
                        } else {
                            posX = location[0] - tooltipMeasureSize.width
                            gravity = Gravity.TOP or Gravity.START
                        }
                        // With TOP gravity, the popup's bottom edge lands offset+15 px below the
                        // widget's screen top.
                        customTooltip.showAtLocation(
                            widget,
                            gravity,
                            posX,
                            location[1] - tooltipMeasureSize.height + offset + 15
                        )

                    } else if (url != null) {
                        // The fallback lambda navigates to the web view fragment. Any exception
                        // from navigation, such as a missing NavController, is caught and ignored.
                        widget.context?.let { ctx ->
                            ctx.openLink(
                                url
                            ) {
                                try {
                                    val directions = ChatFragmentInternalDirections.actionChatFragmentToWebViewFragment(url)
                                    widget.findNavController().navigateWithDirections(directions)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                } else if (url != null) {
                    // This is the same path as above, taken for every non-null URL that is not a
                    // hint link.
                    widget.context?.let { ctx ->
                        ctx.openLink(
                            url
                        ) {
                            try {
                                val directions = ChatFragmentInternalDirections.actionChatFragmentToWebViewFragment(url)
                                widget.findNavController().navigateWithDirections(directions)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }
}
