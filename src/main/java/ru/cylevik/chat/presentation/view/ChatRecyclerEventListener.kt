/*
 * Turns events from the chat list adapter into UIEvents pushed onto the fragment's subject. Each
 * matched adapter event maps to one UIEvent carrying the row or the event's data. A few branches
 * also act on the fragment directly: the upload-failed long press opens a bottom sheet instead of
 * emitting, a swipe resets the touch helper, and a link button press first emits a metric and
 * hides the keyboard. Event kinds not listed are dropped without any effect.
 */
package ru.cylevik.chat.presentation.view

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.hideKeyboard
import ru.cylevik.chat.extensions.navigateWithDirections
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter
import ru.cylevik.chat.shared.ChatActionType
import ru.cylevik.chat.shared.ChatMetric

class ChatRecyclerEventListener(
    private val fragment: ChatFragmentInternal,
    private val itemTouchHelper: ItemTouchHelper
) : (ChatRow, ChatAdapter.Event) -> Unit {
    override fun invoke(row: ChatRow, event: ChatAdapter.Event) {
        val uiEvent = when (event) {
            is ChatAdapter.ClickEvent -> UIEvent.MessageClicked(row)
            is ChatAdapter.QuestionAnswerEvent
            -> UIEvent.OnRateChanged(event.rating, event.comment, row)

            is ChatAdapter.QuestionAnswerSendEvent ->
                UIEvent.OnRateSent(event.rating, event.comment, row)

            is ChatAdapter.AttachmentClickEvent -> UIEvent.AttachmentClicked(row)
            is ChatAdapter.AttachmentUploadCancelEvent -> UIEvent.AttachmentUploadCancelClicked(row)
            is ChatAdapter.UploadFiledLongPressEvent -> {
                // The sheet gets only the row id, and no UIEvent is sent for this case, so the
                // early return skips the emit at the end.
                val arguments = UploadFailedArguments(row.id)
                val dialog = ChatFragmentInternalDirections
                    .actionChatFragmentToUploadFailedBottomSheetDialog(arguments)
                fragment.findNavController().navigateWithDirections(dialog)
                return
            }

            is ChatAdapter.PhotoClickEvent -> UIEvent.PhotoClicked(event.imageUrl)
            is ChatAdapter.BindEvent -> UIEvent.Bind(row)
            is ChatAdapter.QuoteClickEvent -> UIEvent.QuoteClicked(row)
            is ChatAdapter.InlineQuickReplyEvent ->
                UIEvent.InlineQuickReplyClicked(event.messageId, event.inline)

            is ChatAdapter.SwipedEvent -> {
                // Detaching and re-attaching the helper clears its swipe state, so the swiped row
                // is drawn back in place and can be swiped again.
                itemTouchHelper.attachToRecyclerView(null)
                itemTouchHelper.attachToRecyclerView(fragment.binding?.recyclerView)
                UIEvent.MessageSwiped(row)
            }

            is ChatAdapter.WidgetItemClickEvent -> UIEvent.WidgetItemClicked(event.widget)
            is ChatAdapter.OptionWidgetItemClickEvent ->
                UIEvent.OptionWidgetClicked(event.text, event.widget)

            is ChatAdapter.LinkButtonClickedEvent -> {
                // A LINK_BUTTON_CLICKED metric with the url goes out before the click event
                // itself, so subscribers see both events in that order.
                fragment.subject.onNext(
                    UIEvent.OnUIEvent(
                        ChatMetric.ChatAction(
                            ChatActionType.LINK_BUTTON_CLICKED,
                            "Url: ${event.url}"
                        )
                    )
                )
                fragment.hideKeyboard()
                UIEvent.LinkButtonClicked(event.url)
            }

            is ChatAdapter.WelcomeMenuOptionChosenEvent ->
                UIEvent.WelcomeMenuOptionChosen(event.text, event.optionId.orEmpty())

            else -> return
        }
        // Reached by every matched branch that does not return early, so each adapter event sends
        // at most one UIEvent here.
        fragment.subject.onNext(uiEvent)
    }
}
