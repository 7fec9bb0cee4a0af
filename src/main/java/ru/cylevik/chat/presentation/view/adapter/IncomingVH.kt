/*
 * Binds an incoming chat message: the shared message content through setMessage, the sender name,
 * a circular avatar loaded with Glide, and a row of inline quick-reply buttons laid out by a
 * ConstraintLayout Flow. bindIncoming stores the row's message id and inline-button data in fields
 * that the click listener reads only when a button is tapped, so each tap is reported against the
 * row bound last. Button views are reused across binds: the cached list is first resynced with the
 * Flow's referenced ids, then views are added or removed until the count fits the row. Every bind
 * ends by sending a BindEvent through eventListener.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.logException
import ru.cylevik.chat.extensions.setVisible
import ru.cylevik.chat.presentation.model.ChatQuickReplyScreenData
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.QuickReplyType
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.InlineButtonsVH
import ru.cylevik.chat.presentation.view.InlineClickListener
import ru.cylevik.chat.presentation.view.InlineQuickReplyButtonView

internal abstract class IncomingVH<T : IncomingRow>(view: View, glide: RequestManager) :
    MessageVH<T>(rootView = view, glide = glide) {

    private val nameView: TextView = view.findViewById(R.id.item_chat_operator_name)
    private val avatarView: ImageView = view.findViewById(R.id.item_chat_avatar)
    /**
     * The color resource is resolved on first read, and linkColor delegates to this same Lazy.
     */
    protected val linkColorLazy: Lazy<Int> = lazy {
        ResourcesCompat.getColor(view.context.resources, R.color.color_chat_message_outgoing_link, null)
    }

    override val linkColor: Int by linkColorLazy

    private val inlineButtonClickListenerLazy: Lazy<InlineClickListener> = lazy {
        // "COLLAPSED" and "EXPANDED" select the toggle buttons, and any other id is looked up
        // among the inline buttons. Nothing is sent when no row data is bound, chatId is null or
        // no entry matches.
        InlineClickListener { id: String ->
            quickReplyData?.let { quickReplyData ->
                val quickReplyRow = when (id) {
                    "COLLAPSED" -> quickReplyData.collapseInlineButton
                    "EXPANDED" -> quickReplyData.expandInlineButton
                    else -> quickReplyData.inlineButtons.firstOrNull { it.id == id }
                }
                // The mutable property is copied to a local so the null check below can smart-cast
                // it.
                val chatId = this.chatId
                if (chatId != null && quickReplyRow != null) {
                    // The event row keeps the tapped id and copies text, url and action from the
                    // matched entry.
                    val row = QuickReplyRow(
                        id,
                        QuickReplyType.INLINE,
                        quickReplyRow.text,
                        null,
                        quickReplyRow.url,
                        quickReplyRow.action,
                    )
                    eventListener?.invoke(
                        this@IncomingVH,
                        ChatAdapter.InlineQuickReplyEvent(
                            messageId = chatId,
                            inline = row
                        )
                    )
                }
            }
        }
    }

    /**
     * Built during construction, which forces the lazy listener at once; chatId and quickReplyData
     * are only read later, at click time.
     */
    protected val inlineButtons: InlineButtonsVH =
        InlineButtonsVH(view = view, inlineButtonClickListenerLazy.value)

    protected var chatId: String? = null

    protected var quickReplyData: ChatQuickReplyScreenData? = null

    override val timePaddingCount: Int
        get() {
            // Reserves two units per character of the time text, so "12:30" gives 10.
            return timeText.text.length * 2
        }

    fun bindIncoming(row: T) {
        setMessage(row = row)
        chatId = row.messageId

        // Kept in the field so the click listener can resolve tapped ids against the current row.
        quickReplyData = row.inlineButtonsData

        val quickReplyData: ChatQuickReplyScreenData? = row.inlineButtonsData
        val buttons: MutableList<View> = inlineButtons.buttons
        val flow: Flow = inlineButtons.inlineButtonsFlow
        // When the cached views no longer match the Flow's references, the list is rebuilt from
        // those ids, looked up in the Flow's parent container.
        if (buttons.size != flow.referencedIds.size) {
            buttons.clear()
            val container = flow.parent as ViewGroup
            flow.referencedIds.mapTo(buttons) { container.findViewById<View>(it) }
        }

        val items: List<QuickReplyRow>? = quickReplyData?.inlineButtons
        // With no buttons to show, every cached view is detached from both Flow and container and
        // the list is cleared. A relayout is requested only if something was removed.
        if (quickReplyData == null || items.isNullOrEmpty()) {
            val hadButtons = buttons.size > 0
            val container = flow.parent as ViewGroup
            if (hadButtons) {
                flow.referencedIds = intArrayOf()
                buttons.forEach(container::removeView)
                buttons.clear()
            }

            flow.isGone = true
            if (hadButtons) {
                flow.requestLayout()
            }
        } else {
            flow.isVisible = true
            val isExpanded = quickReplyData.isExpanded
            val maxVisible = quickReplyData.maxVisibleButtons
            // Collapsed rows use maxVisible slots even when fewer items exist. Any surplus slots
            // are hidden below because no item matches their index.
            var visibleCount = if (isExpanded) items.size else maxVisible
            val allCount = items.size
            val expandBtn = quickReplyData.expandInlineButton
            val collapseBtn = quickReplyData.collapseInlineButton
            // One extra slot is added for the expand or collapse toggle, but only when items
            // overflow maxVisible and both toggles exist. Example: 5 items with maxVisible 3 give
            // 4 slots when collapsed and 6 when expanded.
            if (allCount > maxVisible && collapseBtn != null && expandBtn != null) {
                visibleCount += 1
            }
            // Surplus views are trimmed from the end and removed from the Flow, the container and
            // the list, so all three stay in step.
            if (buttons.size > visibleCount) {
                val container = flow.parent as ViewGroup
                var index = buttons.size - 1
                while (index >= visibleCount) {
                    val button = buttons.getOrNull(index) as InlineQuickReplyButtonView?
                    if (button != null) {
                        flow.removeView(button)
                        container.removeView(button)
                        buttons.remove(button)
                    }

                    index--
                }
            } else if (buttons.size < visibleCount) {
                val newButtonsCount = visibleCount - buttons.size
                // New views get generated ids and the shared click listener. Each view is added to
                // the container before the Flow, because the Flow references views in its own
                // parent.
                repeat(times = newButtonsCount) {
                    val container = flow.parent as ViewGroup
                    val b = InlineQuickReplyButtonView(
                        context = inlineButtons.itemView.context
                    ).apply {
                        id = View.generateViewId()
                        setOnClickListener(inlineButtons.clickListener)
                    }
                    container.addView(b)
                    flow.addView(b)
                    buttons.add(b)
                }
            }

            buttons.forEachIndexed { index, view ->
                val button = view as InlineQuickReplyButtonView
                // The last slot shows the toggle when items overflow; every other slot shows the
                // item at its index. Example: 2 items with maxVisible 3 collapsed give slot 2 no
                // item, so it is hidden.
                val btn = if (index == buttons.lastIndex && items.size > maxVisible && collapseBtn != null && expandBtn != null) {
                    if (isExpanded) collapseBtn else expandBtn
                } else items.getOrNull(index)
                if (btn != null) {
                    button.isVisible = true
                    val newId = btn.id
                    val newText = btn.text
                    button.quickReplyText = newId
                    button.titleView.text = newText
                } else {
                    button.isGone = true
                }
            }
            flow.requestLayout()
        }

        nameView.setVisible(!row.name.isNullOrEmpty())
        nameView.text = row.name
        val layoutParams = avatarView.layoutParams as ConstraintLayout.LayoutParams
        // A bias of 1 pins the avatar to the bottom of its constraints and 0 pins it to the top.
        layoutParams.verticalBias = if (isBottomAligned(row)) 1.0f else 0.0f
        avatarView.layoutParams = layoutParams
        val avatarUrl = row.iconFullUrl
        // Cancels any earlier load on this view, so a recycled holder cannot receive a previous
        // row's avatar.
        Glide.with(avatarView)
            .clear(avatarView)
        // DATA caches the unmodified source on disk. HIGH priority puts the avatar ahead of
        // lower-priority requests.
        val avatarRequest = glide.asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .load(avatarUrl)
            .priority(Priority.HIGH)
            .placeholder(
                run {
                    val context: Context = itemView.context
                    val attrValue = TypedValue()
                    // The placeholder comes from the theme attribute. If that lookup throws, the
                    // error is logged; if it throws or returns null, the bundled default avatar is
                    // used.
                    context.theme.resolveAttribute(R.attr.chatAttrAvatarPlaceholder, attrValue, true)
                    val resId = attrValue.resourceId
                    try {
                        ContextCompat.getDrawable(context, resId)
                    } catch (exception: Exception) {
                        exception.logException()
                        null
                    } ?: AppCompatResources.getDrawable(context, R.drawable.chat_default_avatar)
                }
            )
            .into(
                object : BitmapImageViewTarget(avatarView) {
                    override fun setResource(resource: Bitmap?) {
                        // view is the target's ImageView. The decoded bitmap is wrapped in a
                        // circular drawable instead of being set as is.
                        view as ImageView
                        val circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(avatarView.resources, resource)
                        circularBitmapDrawable.isCircular = true
                        view.setImageDrawable(circularBitmapDrawable)
                    }
                }
            )
        // Sent last, after all views reflect the new row.
        eventListener?.invoke(this, ChatAdapter.BindEvent())

    }

    /**
     * By default the avatar sits at the bottom only when the row has a non-blank icon URL.
     */
    protected open fun isBottomAligned(row: T): Boolean = !row.iconFullUrl.isNullOrBlank()
}
