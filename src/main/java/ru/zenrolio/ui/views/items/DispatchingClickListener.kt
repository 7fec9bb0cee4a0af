/*
 * Turns one integer selector into one click action on an untyped target, so a single listener
 * class can serve many views, holders and fragments. Each click casts target to the type its
 * selector expects, then calls that type's callback, launcher or navigation step. Selector and
 * target type must match, or the cast throws ClassCastException. Any selector outside 0 to 13 is
 * handled as a BasePdfFragment back press.
 */
package ru.zenrolio.ui.views.items

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.os.Build
import android.view.View
import androidx.navigation.fragment.findNavController
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView
import ru.cylevik.camerascan.view.ScannerView
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.presentation.view.ChatFragmentInternal
import ru.cylevik.chat.presentation.view.ChatHorizontalAdapter
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter
import ru.cylevik.chat.presentation.view.adapter.ImageAttachmentVH
import ru.cylevik.chat.presentation.view.adapter.LinkButtonVH
import ru.cylevik.chat.presentation.view.adapter.MessageVH
import ru.cylevik.chat.presentation.view.galleryprovider.albums.AlbumsFragment
import ru.cylevik.chat.presentation.view.webview.WebViewFragment
import ru.cylevik.pdf.BasePdfFragment

/** Routes a click to the handler of [target] chosen by [selector]. */
class DispatchingClickListener(
    private val target: Any,
    private val selector: Int,
) : View.OnClickListener {

    /**
     * The clicked view is ignored; the action depends only on the target and selector fixed at
     * construction.
     */
    override fun onClick(view: View) {
        when (selector) {
            // Nullable callbacks are called with ?.invoke, so a click does nothing while the
            // callback is unset.
            0 -> (target as PaymentsScanQrToPayView).onQrScanClicked?.invoke()
            1 -> (target as StoresWithPremiumDarkView).onButtonClicked?.invoke()
            2 -> (target as TextSpanSupportView).onClickedCallback?.invoke()
            3 -> (target as TextWithRightArrowView).onItemClicked?.invoke()
            4 -> (target as CardPaymentWithProgressBarView).onCardClicked?.invoke()
            // API 33 (TIRAMISU) and above asks for READ_MEDIA_IMAGES, older versions ask for
            // READ_EXTERNAL_STORAGE; nothing is launched while the launcher is null.
            5 -> (target as ScannerView).storagePermissionLauncher?.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE
            )
            // Sends RetryClicked into the fragment's subject instead of calling a callback.
            6 -> (target as ChatFragmentInternal).subject.onNext(UIEvent.RetryClicked)
            7 -> (target as ChatHorizontalAdapter).onDismiss?.invoke()
            8 -> {
                val holder = target as ChatAdapter.RatingVH
                // Rating and comment are read at click time, so the event carries what the user
                // has entered at that moment.
                val rating = holder.ratingBar.rating
                val comment = holder.commentInput.text.toString()
                // A blank comment is sent as null, so "   " becomes null while "ok" stays "ok".
                val event = ChatAdapter.QuestionAnswerSendEvent(
                    if (comment.isNotBlank()) comment else null,
                    rating
                )
                holder.eventListener?.invoke(holder, event)
            }
            9 -> {
                val holder = target as ImageAttachmentVH
                // The image callback runs only when imageUrl is non-null.
                holder.imageUrl?.let { holder.onImageClick?.invoke(it) }
            }
            10 -> {
                val holder = target as LinkButtonVH
                // onClick is called without a null check, so only a null url skips the click.
                holder.url?.let { holder.onClick.invoke(it) }
            }
            11 -> (target as MessageVH<*>).run { toggleExpand(this) }
            12 -> (target as AlbumsFragment).requireActivity().onBackPressed()
            13 -> (target as WebViewFragment).findNavController().popBackStack()
            else -> (target as BasePdfFragment).onBackPressed()
        }
    }
}
