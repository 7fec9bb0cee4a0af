/*
 * Shows a bottom sheet dialog with send and cancel views, each wired to a
 * ScreenshotActionClickListener. While the sheet is started, it registers scrollListener on the
 * parent fragment's view tree observer and removes it again in onStop. Both views are held through
 * WeakViewDelegate.
 */
package ru.cylevik.screenshotdetector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.screenshot.ScreenshotActionClickListener
import app.screenshot.ScreenshotScrollListener

class ScreenshotBottomSheetFragment : BottomSheetDialogFragment() {
    val scrollListener = ScreenshotScrollListener(this)
    /**
     * Reading this before onCreateView assigns it, or after the view has been collected, throws.
     */
    private var sendScreenshotView: TextView by WeakViewDelegate()
    private var cancelScreenshotView: TextView by WeakViewDelegate()
    var resultCallback: PathCallback? = null

    override fun getTheme() = R.style.ScreenshotDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.dialog_screenshot_bottom_sheet, container, false)
        sendScreenshotView = root.findViewById(R.id.dialog_screenshot_send)
        // Passes 0 for the send view and 1 for the cancel view, so one listener type serves both.
        sendScreenshotView.setOnClickListener(ScreenshotActionClickListener(this, 0))
        cancelScreenshotView = root.findViewById(R.id.dialog_screenshot_cancel)
        cancelScreenshotView.setOnClickListener(ScreenshotActionClickListener(this, 1))
        return root
    }

    override fun onStart() {
        super.onStart()
        // A null parentFragment skips registration, but a parent without a view makes requireView
        // throw.
        parentFragment?.requireView()?.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        // Removes the same listener instance added in onStart, so the parent's view tree stops
        // calling it once the sheet is stopped.
        parentFragment?.requireView()?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
    }

    fun dismissIfShowing() {
        // Dismisses only when a dialog exists and is showing; dismissAllowingStateLoss does not
        // throw after the state has been saved.
        dialog?.takeIf { it.isShowing }?.also { dismissAllowingStateLoss() }
    }
}
