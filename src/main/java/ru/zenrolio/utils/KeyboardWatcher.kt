/*
 * Watches one view for the soft keyboard by comparing the window's visible frame with the root
 * view height on each global layout pass. attachKeyboardListener first drops the previous view's
 * listeners, then adds a layout listener and an attach-state listener. The attach-state listener
 * removes the layout listener on detach and re-registers it on reattach. Only changes of
 * isKeyboardVisible reach the KeyboardListener.
 */
package ru.zenrolio.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardWatcher {

    private var inputMethodManager: InputMethodManager? = null

    /**
     * Starts false, so a keyboard already open at attach is reported as shown on the first layout
     * pass. It is not reset when a new view is attached.
     */
    private var isKeyboardVisible: Boolean = false

    private var listener: KeyboardListener? = null

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var treeObserver: ViewTreeObserver? = null

    private var attachedView: View? = null

    private var attachStateListener: View.OnAttachStateChangeListener? = null

    /**
     * Removes both listeners from the attached view and forgets the view, and does nothing when no
     * view is attached.
     */
    private fun detachLayoutListener() {
        val view = attachedView ?: return
        globalLayoutListener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        attachStateListener?.let { view.removeOnAttachStateChangeListener(it) }
        attachedView = null
    }


    /**
     * Tells listener when the keyboard opens or closes over view's window: the keyboard counts as
     * shown while it covers more than 15% of the root view.
     */
    fun attachKeyboardListener(view: View, listener: KeyboardListener) {
        // Detaching first makes a second call replace the watched view instead of adding another
        // one.
        detachLayoutListener()
        this.listener = listener
        inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            view.getWindowVisibleDisplayFrame(visibleFrame)
            val rootHeight = view.rootView.height
            // For a 2000 px root, the threshold is 300: a frame bottom of 1200 leaves 800, so
            // visible is true, while a bottom of 1900 leaves 100, so it is false.
            val visible = rootHeight - visibleFrame.bottom > rootHeight * 0.15
            if (visible != isKeyboardVisible) {
                isKeyboardVisible = visible
                // this.listener is read at callback time, so it always names the listener from the
                // latest attach.
                if (visible) this.listener?.onKeyboardShown() else this.listener?.onKeyboardHidden()
            }
        }
        globalLayoutListener = layoutListener
        treeObserver = view.viewTreeObserver.also { it.addOnGlobalLayoutListener(layoutListener) }
        val stateListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The observer can differ after reattach. Removing before adding keeps the
                // listener from being registered twice.
                treeObserver = v.viewTreeObserver.also {
                    it.removeOnGlobalLayoutListener(layoutListener)
                    it.addOnGlobalLayoutListener(layoutListener)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // This stops layout callbacks while the view is detached; reattaching adds the
                // listener back.
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }
        attachStateListener = stateListener
        attachedView = view
        view.addOnAttachStateChangeListener(stateListener)
    }
}
