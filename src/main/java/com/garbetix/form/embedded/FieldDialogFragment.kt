/*
 * Shows a FieldFragment inside a full-screen dialog that has no title bar. The FieldPreview is
 * read from this fragment's own arguments under "ARG". onViewCreated then passes it on as
 * "fieldPreview" in the child's FieldFragmentArgs bundle. The child is only placed in
 * R.id.container on first creation.
 */
package com.garbetix.form.embedded

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.garbetix.form.R
import com.garbetix.form.DelayedValueProperty
import com.garbetix.form.FieldFragmentArgs
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.mvi.field.FieldFragment

internal class FieldDialogFragment : DialogFragment() {

    companion object {
        val TAG = "javaClass"
    }
    /**
     * The preview is resolved through ArgsDelegate with key "ARG" and no default, so the arguments
     * must hold a FieldPreview under that key.
     */
    private val args: FieldPreview by DelayedValueProperty(ArgsDelegate("ARG", null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built in onCreateDialog, for the
        // full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.FormTheme_FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_form, container, false)
            ?: throw NullPointerException("rootView")
        return rootView as FrameLayout
    }

    override fun onStart() {
        super.onStart()
        // The window exists once the dialog has started, so its size is set here; MATCH_PARENT in
        // both directions fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After a restore, the child fragment manager brings back its own fragment, so a new
        // FieldFragment is only added on first creation.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // If a fragment already sits in the container, it is re-committed in place;
                // otherwise a new FieldFragment receives the preview.
                childFragmentManager.findFragmentById(R.id.container)?.also {
                    replace(R.id.container, it)
                } ?: run {
                    val fieldArgs = FieldFragmentArgs(
                        hashMapOf<String, Any>("fieldPreview" to args)
                    ).toBundle()
                    replace<FieldFragment>(R.id.container, args = fieldArgs)
                }
            }
        }
    }
}
