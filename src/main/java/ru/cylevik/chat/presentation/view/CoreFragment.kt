/*
 * Base fragment that connects a screenshot detector to the chat. The detector is initialised in
 * onCreate, stopped on pause, and stopped then restarted with screenshotListener on each resume,
 * but only when enabled. Enablement comes from screenshotDetectorEnabled when that is set,
 * otherwise from the repository's SCREENSHOT_DETECTOR option, which defaults to false. All three
 * dependencies are fetched lazily from ChatComponentHolder and may be null, which turns the
 * matching step into a no-op. Subclasses supply resetInput.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import ru.garbetix.screenshotdetector.api.BaseScreenshotDetector
import ru.cylevik.chat.R
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.di.ChatComponentHolder
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.domain.feature.Wish
import ru.cylevik.chat.domain.repository.ChatRepository

abstract class CoreFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {

    internal val screenshotDetector: BaseScreenshotDetector? by lazy {
        ChatComponentHolder.component?.screenshotDetector()
    }

    private val chatRepository: ChatRepository? by lazy {
        ChatComponentHolder.component?.chatRepository()
    }

    private val mviConnector: ChatFeatureConnector? by lazy {
        ChatComponentHolder.component?.featureConnector()
    }

    abstract fun resetInput()

    /** On detection, the input is cleared and the path is relayed as a SendFile marked fromRetry. */
    internal val screenshotListener: (String) -> Unit = {
        resetInput()
        mviConnector?.apply {
            // The detected path is emitted as a SendFile wish with the failure text. If the
            // fragment has no context at that moment, the text is null.
            replaySubject.onNext(Wish.External.SendFile(it, fromRetry = true, context?.getString(R.string.failed_loading_file_text)))
        }
    }

    internal var screenshotDetectorEnabled: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenshotDetector?.init(this)
    }

    override fun onPause() {
        super.onPause()
        // Elvis binds tighter than ==, so an explicit flag wins over the repository option. When
        // the flag and the repository are both null, the check is false.
        if (screenshotDetectorEnabled ?: chatRepository?.getOption(
                ChatOption.SCREENSHOT_DETECTOR,
                false
            ) == true
        ) {
            screenshotDetector?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        if (screenshotDetectorEnabled ?: chatRepository?.getOption(
                ChatOption.SCREENSHOT_DETECTOR,
                false
            ) == true
        ) {
            // Stopping first means every resume starts the detector from a stopped state before
            // registering the listener.
            screenshotDetector?.stop()
            screenshotDetector?.start(this, screenshotListener)
        }
    }
}
