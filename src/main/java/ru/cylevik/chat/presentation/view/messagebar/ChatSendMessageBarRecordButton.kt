/*
 * A custom record button that swaps between a static start icon and a looping stop video with a
 * mask over it. Setting isRecording either shows the video and starts it, or hides it and scales
 * the start icon back up. RecordButtonPreparedListener and RecordButtonInfoListener take over once
 * the video is prepared and its first frame renders, and they shrink the start icon away.
 * needToRestartVideo records whether the video must be started again once it is prepared, as after
 * instance state is saved.
 */
package ru.cylevik.chat.presentation.view.messagebar

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.core.view.isVisible
import ru.cylevik.chat.R

class ChatSendMessageBarRecordButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttributeSet: Int = defaultValue
) : FrameLayout(context, attributeSet, defStyleAttributeSet) {

    companion object {
        private const val defaultValue = 0
    }

    val startButton: ImageView
    val stopAnimationView: VideoView
    private val stopMask: View
    private val scaleUpAnimation: Animation
    val scaleDownAnimation: Animation

    /**
     * This stays true until recording starts, and it is set back to true when instance state is
     * saved.
     */
    var needToRestartVideo = true
    var isRecording = false
        set(value) {
            // Repeated values are ignored, so the animations run only on a real change.
            if (value == field) return
            field = value
            applyRecordingState(field)
        }

    init {
        View.inflate(context, R.layout.layout_send_message_bar_record_btn, this)
        startButton = findViewById(R.id.chat_send_message_bar_record_button_start)
        stopAnimationView = findViewById(R.id.chat_send_message_bar_record_button_stop_animation)
        stopMask = findViewById(R.id.chat_send_message_bar_record_button_stop_mask)
        scaleDownAnimation = AnimationUtils.loadAnimation(context, R.anim.chat_animation_scale_down).apply {
            interpolator = AccelerateInterpolator()
        }
        scaleUpAnimation = AnimationUtils.loadAnimation(context, R.anim.chat_animation_scale_up).apply {
            interpolator = DecelerateInterpolator()
        }
        stopAnimationView.setOnPreparedListener(RecordButtonPreparedListener(this))
        // Builds an android.resource URI that points at the raw animation by its numeric id within
        // this package.
        val path =
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.packageName)
                .path(R.raw.animation.toString())
                .build()
        stopAnimationView.setVideoURI(path)
        scaleUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            // The start icon is shown again only when the grow animation finishes.
            override fun onAnimationEnd(animation: Animation) {
                startButton.isVisible = true
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        })
        scaleDownAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) = Unit
            // The start icon hides at the end of the shrink, leaving the stop video visible.
            override fun onAnimationEnd(animation: Animation) {
                startButton.isVisible = false
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        })
        // The setter skips the initial false, so the idle state is applied here once, which starts
        // the grow animation.
        applyRecordingState(isRecording)
    }

    private fun applyRecordingState(isRecording: Boolean) {
        if (isRecording) {
            // This is cleared so that the info listener animates the start icon when rendering
            // begins.
            needToRestartVideo = false
            stopAnimationView.isVisible = true
            stopMask.isVisible = true
            stopAnimationView.start()
        } else {
            stopMask.isVisible = false
            stopAnimationView.isVisible = false
            startButton.startAnimation(scaleUpAnimation)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Marks that the video must be started again when it is prepared after the view is
        // restored.
        needToRestartVideo = true
        return super.onSaveInstanceState()
    }
}
