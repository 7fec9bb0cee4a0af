/*
 * Hosts the result screen as Compose content inside a fragment layout, themed from FormTheme. Back
 * presses and screen clicks share one subject of click actions, which renderResultScreen consumes.
 * Each time the screen reports its layout coordinates, the fragment turns the window bounds into a
 * ParentRelativeView and posts it to screenChangeHolder. It reuses that view until the bounds
 * change or the fragment's view is destroyed. Add-email requests open a dialog through
 * addEmailDialogProvider, and its results are only logged.
 */
package com.garbetix.form.mvi.result.compose

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garbetix.form.AddEmailDialogProvider
import com.garbetix.form.ClickAction
import com.garbetix.form.ParentRelativeView
import com.garbetix.form.R
import com.garbetix.form.core.BackButtonListener
import com.garbetix.form.di.FormTheme
import com.garbetix.form.onboarding.ResultScreen
import com.garbetix.form.onboarding.ScreenChangeHolder
import com.garbetix.form.ui.Theme
import io.reactivex.subjects.PublishSubject
import org.koin.core.scope.Scope

class ResultComposeFragment(
    private val formTheme: FormTheme,
    private val koin: Scope,
    private val screenChangeHolder: ScreenChangeHolder,
    private val addEmailDialogProvider: AddEmailDialogProvider,
) : Fragment(R.layout.fragment_compose),
    BackButtonListener {

    private val uiEventSubject: PublishSubject<ClickAction> = PublishSubject.create()
    private var windowBounds = Rect()
    private var overlayView: ParentRelativeView? = null

    /**
     * Always consumes the back press and sends Idle into the screen's event stream instead.
     */
    override fun consumeBackButton(): Boolean {
        uiEventSubject.onNext(ClickAction.Idle)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listens on the child fragment manager for the add-email result key; the email is null if
        // the bundle lacks the description key.
        childFragmentManager.setFragmentResultListener("ADD_EMAIL_DIALOG_KEY", this) { _, bundle ->
            val email = bundle.getString(AddEmailDialogProvider.ADD_EMAIL_DIALOG_DESCRIPTION_KEY)
            Log.e("addEmail", "setFragmentResultListener: $email")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the overlay here makes the next layout callback build a fresh one for the new
        // view.
        overlayView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? ComposeView)?.setContent {
            Theme(
                darkMode = false,
                colorPrimary = Color(formTheme.colorPrimary),
                buttonCornerRadius = formTheme.buttonCornerRadius,
            ) {
                renderResultScreen(
                    koin,
                    findNavController(),
                    { email -> addEmailDialogProvider.show(this, email) },
                    { layoutCoordinates ->
                        val boundsInWindow = layoutCoordinates.boundsInWindow().toAndroidRect()
                        // Rebuild the overlay only when the bounds changed or it was released
                        if (boundsInWindow != windowBounds || overlayView == null) {
                            windowBounds = boundsInWindow

                            // For window bounds (0, 100, 1080, 2000) the overlay gets left 0, top
                            // 100, right 1080 and bottom 2000.
                            overlayView = ParentRelativeView(requireContext()).apply {
                                left = boundsInWindow.left
                                top = boundsInWindow.top
                                right = boundsInWindow.right
                                bottom = boundsInWindow.bottom
                            }
                        }
                        // Posted on every layout callback, even when the cached overlay was
                        // reused.
                        screenChangeHolder.postScreen(ResultScreen(overlayView))
                    },
                    uiEventSubject,
                    buttonTextAllCaps = formTheme.buttonTextAllCaps,
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
