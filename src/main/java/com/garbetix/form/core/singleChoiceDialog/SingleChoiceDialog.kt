/*
 * Bottom sheet that lists SingleChoiceRow items under an optional title and reports the chosen row
 * through the fragment result API. show stores an Arguments object on a new instance, and
 * onViewCreated reads it back, fills the adapter and wires up RowClickListener. That listener sets
 * the result under the caller's requestKey and dismisses the sheet.
 */
package com.garbetix.form.core.singleChoiceDialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garbetix.form.DelayedValueProperty
import com.garbetix.form.DiffDelegateAdapter
import com.garbetix.form.R
import com.garbetix.form.ListItem
import com.garbetix.form.SingleChoiceDelegate
import com.garbetix.form.setParcelableArgument
import com.garbetix.form.setViewVisible
import com.garbetix.form.adapter.DiffUtilHelper
import com.garbetix.form.adapter.delegate.SingleChoiceRow
import kotlin.reflect.KProperty
import kotlinx.parcelize.Parcelize

class SingleChoiceDialog : BottomSheetDialogFragment() {

    // Reads the arguments lazily from the fragment's bundle under KEY_ARGS
    private val argsDelegate = DelayedValueProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(KEY_ARGS)
        // A value of another type throws here, while a missing value (no arguments or no key)
        // passes this check and then fails at the cast to the non-null Arguments below.
        if (value != null && value !is Arguments) {
            throw ClassCastException("Property for $KEY_ARGS has different class type")
        }
        value as Arguments
    }
    val args by argsDelegate

    private val adapter = DiffDelegateAdapter<ListItem>(DiffUtilHelper, SingleChoiceDelegate())

    lateinit var container: ConstraintLayout
    lateinit var titleView: TextView
    lateinit var recyclerView: RecyclerView

    /**
     * Parcelable so it can be kept in the fragment arguments across recreation; items are stored
     * whole, which lets RowClickListener return the full row rather than only its id.
     */
    @Parcelize
    class Arguments(
        val requestKey: String,
        val title: CharSequence?,
        val items: List<SingleChoiceRow>,
        val withBackground: Boolean,
    ) : Parcelable

    companion object {
        const val TAG = "SingleChoiceDialog"

        const val KEY_ARGS = "ARG"

        const val RESULT_PARAM = "RESULT_PARAM"

        fun show(
            args: Arguments,
            manager: FragmentManager,
        ) {
            val dialog = SingleChoiceDialog()
            // argsDelegate reads KEY_ARGS, so the arguments must end up under that key before args
            // is first read.
            dialog.setParcelableArgument(args)
            dialog.show(manager, TAG)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the created dialog uses this theme.
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Clears the Material sheet container's background once the dialog is shown, so only the
        // layout's own background, or none, is drawn.
        dialog?.setOnShowListener {
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)
        }
        return inflater.inflate(R.layout.fragment_single_choice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.single_choice_dialog_container)
        titleView = view.findViewById(R.id.single_choice_dialog_title)
        recyclerView = view.findViewById(R.id.single_choice_dialog_list)

        // When withBackground is false, the container keeps whatever background the layout
        // declares.
        if (args.withBackground) {
            container.setBackgroundResource(R.drawable.data_privacy_bg)
        }

        titleView.text = args.title
        titleView.setViewVisible(args.title != null)

        // The listener is set before the list is submitted, so taps on the first rows are already
        // handled.
        adapter.eventListener = RowClickListener(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter.differ.submitList(args.items)
    }
}
