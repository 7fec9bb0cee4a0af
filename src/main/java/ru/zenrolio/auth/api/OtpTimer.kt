/*
 * Runs a CountDownTimer that ticks once a second and reports the remaining time to an
 * OnTimerChangedListener as an mm:ss string. Every listener call is posted to the main looper, so
 * the listener runs on the main thread. The countDownTimer field is the only state. startTimer
 * fills it, and cancelTimer or stopTimer clears it, which allows the next start.
 */
package ru.zenrolio.auth.api

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class OtpTimer {

    companion object {
        private const val COUNTDOWN_INTERVAL_IN_MILLIS = 1000L
        private const val COUNTDOWN_FINISHED_MESSAGE = "00:00"
        private const val UNSET_VALUE = 0
    }

    private var countDownTimer: CountDownTimer? = null

    fun startTimer(remainMillis: Long, timerListener: OnTimerChangedListener) {
        // Only one timer runs at a time. A call while countDownTimer is set is ignored, even if it
        // passes a new remainMillis or listener.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(remainMillis, COUNTDOWN_INTERVAL_IN_MILLIS) {
                override fun onTick(millisUntilFinished: Long) {
                    Handler(Looper.getMainLooper()).post {
                        // UNSET_VALUE is 0, so this test is millisUntilFinished > 0. A tick that
                        // reports zero ends the timer through stopTimer.
                        if (millisUntilFinished > TimeUnit.MINUTES.toMillis(UNSET_VALUE.toLong())) {
                            formatTime(millisUntilFinished)?.let {
                                timerListener.onTimerTick(it)
                            } ?: stopTimer()
                        } else {
                            stopTimer()
                        }
                    }
                }

                override fun onFinish() {
                    Handler(Looper.getMainLooper()).post {
                        timerListener.onTimerFinished()
                    }
                }
            }
            countDownTimer?.start()
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        // Clearing the field is what lets a later startTimer build a new timer.
        countDownTimer = null
    }

    private fun stopTimer() {
        // Calling onFinish directly posts onTimerFinished before cancelTimer drops the timer, so
        // an early stop still notifies the listener.
        countDownTimer?.onFinish()
        cancelTimer()
    }

    @SuppressLint("DefaultLocale")
    private fun formatTime(millis: Long): String? = try {
        // Example: 125000 ms is 125 whole seconds, which gives 2 minutes and 5 seconds, formatted
        // as 02:05.
        val minutes = (millis / 1000) / 60
        val seconds = (millis / 1000) % 60
        String.format("%02d:%02d", minutes, seconds)
    } catch (e: Throwable) {
        COUNTDOWN_FINISHED_MESSAGE
    }

    interface OnTimerChangedListener {
        fun onTimerTick(time: String)
        fun onTimerFinished()
    }
}
