/*
 * Hosts the gallery picker screen and reports its outcome to the component that started it.
 * setGalleryProviderResult returns the chosen pictures and an optional sign, and setFailedResult
 * returns a failure flag. Both set RESULT_OK with extras and finish, so a caller tells them apart
 * by which key the extras contain. Metrics are forwarded to the chat feature's callbacks.
 */
package ru.cylevik.chat.presentation.view.galleryprovider

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import ru.cylevik.chat.R
import ru.cylevik.chat.di.ChatComponentHolder
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.presentation.model.GalleryPicture
import ru.cylevik.chat.shared.ChatMetric

internal class GalleryProviderActivity : FragmentActivity() {

    /**
     * Fetched from the shared chat component when the activity is constructed, before onCreate
     * runs.
     */
    private val featureConnector: ChatFeatureConnector = ChatComponentHolder.getComponent().featureConnector()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_provider)
    }

    fun onChatMetric(metric: ChatMetric) {
        // The metric is dropped when no callbacks are registered.
        featureConnector.callbacks?.onChatMetric(metric)
    }

    fun setGalleryProviderResult(
        selectedPictures: ArrayList<GalleryPicture>,
        sign: String?
    ) {
        setResult(
            RESULT_OK,
            Intent().putExtras(
                bundleOf(
                    GALLERY_PROVIDER_SELECTED_PICTURES_KEY to selectedPictures,
                    GALLERY_PROVIDER_SIGN_KEY to sign
                )
            )
        )
        finish()
    }

    fun setFailedResult(isAlbumsEmpty: Boolean) {
        // Failure is also reported as RESULT_OK. The boolean under GALLERY_PROVIDER_FAILED_KEY
        // says whether the albums were empty.
        setResult(
            RESULT_OK,
            Intent().putExtras(
                bundleOf(GALLERY_PROVIDER_FAILED_KEY to isAlbumsEmpty)
            )
        )
        finish()
    }

    companion object {
        const val GALLERY_PROVIDER_SELECTED_PICTURES_KEY = "GALLERY_PROVIDER_SELECTED_PICTURES_KEY"
        const val GALLERY_PROVIDER_SIGN_KEY = "GALLERY_PROVIDER_SIGN_KEY"
        const val GALLERY_PROVIDER_FAILED_KEY = "GALLERY_PROVIDER_FAILED_KEY"
    }
}
