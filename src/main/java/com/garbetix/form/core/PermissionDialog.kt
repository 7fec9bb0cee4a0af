/*
 * Full-screen, non-cancelable dialog showing a title, a description and an icon, all read from its
 * argument bundle. `create` fills that bundle and shows the dialog through the given fragment's
 * parent fragment manager. When the view is created, the required child views are looked up in a
 * fixed order, filled in and wired to a shared click listener type. The settings button stays
 * visible only if the device can open this app's details screen.
 */
package com.garbetix.form.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.elvevan.android.push_lite.R
import com.google.android.material.button.MaterialButton
import com.garbetix.form.DelayedValueProperty
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.setViewVisible
import kotlin.reflect.KProperty

class PermissionDialog : DialogFragment(R.layout.garbetix_permission_dialog) {

    /**
     * Reads "TITLE" from the arguments. A value of another type throws `ClassCastException`, and a
     * missing key or missing bundle also fails at the non-null cast.
     */
    private val dialogTitle: String by DelayedValueProperty { thisRef: Fragment, _: KProperty<*> ->
        val key = "TITLE"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }

    private val dialogDescription: String by DelayedValueProperty { thisRef: Fragment, _: KProperty<*> ->
        val key = "DESCRIPTION"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }

    /**
     * Same pattern as above, for the `Int` drawable resource stored under "ICON_ID".
     */
    @get:DrawableRes
    private val iconId: Int by DelayedValueProperty { thisRef: Fragment, _: KProperty<*> ->
        val key = "ICON_ID"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Int) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as Int
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus a translucent, title-less theme leaves the whole appearance to the layout.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Id of the view being looked up, reported if it is missing
        var id = R.id.settings
        val settings = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (settings != null) {
            id = R.id.close
            val close = ViewBindings.findChildViewById<TextView>(view, id)
            if (close != null) {
                id = R.id.container
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.label
                    val description = ViewBindings.findChildViewById<TextView>(view, id)
                    if (description != null) {
                        // The icon and title IDs come from the `androidx.loader` R class rather
                        // than this module's R.
                        id = androidx.loader.R.id.icon
                        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (icon != null) {
                            id = androidx.loader.R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(view, id)
                            if (title != null) {
                                title.text = dialogTitle
                                description.text = dialogDescription
                                icon.setImageResource(iconId)
                                val context = context
                                // Hidden when the fragment has no context or no activity resolves
                                // `ACTION_APPLICATION_DETAILS_SETTINGS` for this package URI.
                                settings.setViewVisible(
                                    context != null && Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", context.packageName, null)
                                    ).resolveActivity(context.packageManager) != null
                                )
                                // Both buttons share one listener class, and the integer tells
                                // them apart: 0 for settings, 1 for close.
                                settings.setOnClickListener(PermissionDialogClickListener(this, 0))
                                close.setOnClickListener(PermissionDialogClickListener(this, 1))
                                // Back press and outside taps will not dismiss the dialog.
                                isCancelable = false
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        fun create(
            title: String,
            description: String,
            fragment: ObservableSourceFragment<*>
        ) {
            val dialog = PermissionDialog()
            // The keys must match the ones the delegated properties read. Arguments are attached
            // before `show`, so they exist when the view is built.
            Bundle().apply {
                putString("TITLE", title)
                putString("DESCRIPTION", description)
                putInt("ICON_ID", R.drawable.garbetix_permission_icon)
            }
                .also { dialog.arguments = it }
            // The tag is the class's simple name.
            dialog.show(fragment.parentFragmentManager, PermissionDialog::class.java.simpleName)
        }
    }
}
