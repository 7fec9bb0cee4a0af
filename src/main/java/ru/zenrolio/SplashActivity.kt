/*
 * Shows the splash screen, starts its animation on the first draw, and asks the view model to load
 * data. When the view model emits an event, MainActivity is opened as the root of a new task. The
 * observer is registered before onLoadData is called, so an event emitted right away is not
 * missed.
 */
package ru.zenrolio

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import ru.zenrolio.databinding.ScreenSplashBinding
import ru.zenrolio.mvvm.core.observeEvent

@SuppressLint
class SplashActivity : AppCompatActivity(R.layout.screen_splash) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: ScreenSplashBinding by viewBinding(ScreenSplashBinding::bind)
    private val viewModel: SplashViewModel by viewModels {
        viewModelFactory
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Together these flags clear the existing task and start a new one, so MainActivity
        // becomes its root and the splash screen is no longer behind it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The splash screen is installed before super.onCreate, as that library requires.
        installSplashScreen()
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val content: View = findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            @Suppress
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself, so the animation starts only once, on the first
                    // frame drawn.
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    binding.animationView.playAnimation()
                    return true
                }
            }
        )

        observeEvent(viewModel.liveDataCreator) {
            startMainActivity()
        }

        // Loading starts only after the event observer is in place.
        viewModel.onLoadData()
    }
}
