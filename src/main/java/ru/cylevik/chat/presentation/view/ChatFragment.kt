/*
 * Hosts the chat navigation graph inside a fragment container and forwards optional preset text
 * and extra data into it. Callers pack Arguments under the ARG key with newInstance or
 * argsToBundle, and the args delegate reads them back. onViewCreated then copies them into a
 * ChatArguments, which it passes as the graph's start arguments.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlin.properties.ReadOnlyProperty
import kotlinx.android.parcel.Parcelize
import kotlin.reflect.KProperty
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.BundleExtractorDelegate

class ChatFragment : Fragment(R.layout.chat_fragment) {
    @Parcelize
    data class Arguments(
        val presetText: String? = null,
        val additionalData: Map<String, String>? = null,
    ) : Parcelable

    companion object {

        const val TAG = "chat"

        /**
         * The key is rebuilt on each read from the class name of the object holding this property
         * plus the property name, so the writers and the reader below always use the same key.
         */
        private val ARG: String by ReadOnlyProperty<Any?, String> { thisRef, property ->
            "${thisRef?.javaClass?.canonicalName ?: ""}-${property.name}"
        }

        fun argsToBundle(args: Arguments): Bundle {
            return Bundle().apply {
                putParcelable(ARG, args)
            }
        }

        fun newInstance(arguments: Arguments? = null): ChatFragment {
            return ChatFragment().apply {
                if (arguments != null) {
                    setArguments(Bundle().apply { putParcelable(ARG, arguments) })
                }
            }
        }
    }

    // Reads the fragment arguments stored under the ARG key
    private val args: Arguments? by BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val key = ARG
        val value = thisRef.arguments?.get(key)
        // A missing argument yields null, while a value of another type fails fast here.
        if (value != null && value !is Arguments) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as Arguments?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the container holds no fragment, the safe calls skip setting the graph.
        val navController = (childFragmentManager.findFragmentById(R.id.chatContainerView))
            ?.findNavController()
        val graphArguments = Bundle().apply {
            putParcelable("chatArguments", ChatArguments(args?.presetText, args?.additionalData))
        }
        navController?.setGraph(R.xml.nav_chat, graphArguments)
    }
}
