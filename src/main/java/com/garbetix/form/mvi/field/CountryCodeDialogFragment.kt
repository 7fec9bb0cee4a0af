/*
 * Full-screen dialog that lists country calling codes from its arguments, filters them as the user
 * types, and returns the chosen code. onCreateView wires the toolbar, list, search field,
 * SearchTextWatcher and CodeSelectListener, then onViewCreated fills the list. Each edit calls
 * filterCountries to rebuild the rows, and a row tap hands its code back through
 * CodeSelectListener.
 */
package com.garbetix.form.mvi.field

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garbetix.form.CheckboxRowDelegate
import com.garbetix.form.DelayedValueProperty
import com.garbetix.form.DiffDelegateAdapter
import com.garbetix.form.ListItem
import com.garbetix.form.ListItem2
import com.garbetix.form.R
import com.garbetix.form.setViewVisible
import com.garbetix.form.adapter.DiffUtilHelper
import com.garbetix.form.databinding.DialogFragmentCountryCodeBinding

class CountryCodeDialogFragment : DialogFragment() {

    /**
     * Comes from the bundle entry ARG, and ArgumentReader throws ClassCastException when that
     * entry holds another type.
     */
    val args by DelayedValueProperty(ArgumentReader("ARG", null))

    private val adapter = DiffDelegateAdapter<ListItem>(DiffUtilHelper, CheckboxRowDelegate())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_CountryCodeDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentCountryCodeBinding.bind(layoutInflater.inflate(R.layout.dialog_fragment_country_code, container, false))

        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.toolbar.title = args.title

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter

        binding.editText.setViewVisible(args.autoFocus)

        binding.editText.addTextChangedListener(SearchTextWatcher(this))

        adapter.eventListener = CodeSelectListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen; this is done here because the dialog's window
        // is available by onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null filter keeps every item, so the dialog opens with the full list.
        filterCountries(null)
    }

    fun filterCountries(filter: String?) {
        // Matching is a case-insensitive substring test on name or code, so "44" matches code 44;
        // null or empty keeps all.
        val lowerFilter = filter?.lowercase()

        val itemsToShow = mutableListOf<CountryCodeDialogArgs.Item>()
        args.items.forEach { item ->
            if (lowerFilter.isNullOrEmpty() ||
                item.name.lowercase().contains(lowerFilter) ||
                item.code.lowercase().contains(lowerFilter)
            ) {
                itemsToShow.add(item)
            }
        }

        // Each item becomes a row labelled "name (+code)", so name X with code 44 shows "X (+44)".
        adapter.differ.submitList(itemsToShow.map { item ->
            val data = ListItem2.Data(
                Uri.parse(item.iconUrl),
                "${item.name} (+${item.code})",
                null,
                null,
                null,
                null,
                emptyMap<String, String>()
            )
            // The code becomes the row id that CodeSelectListener returns, and the hash of the row
            // data is the second argument.
            ListItem2(item.code, data.hashCode(), data)
        })
    }

    companion object {

        const val javaClassName = "javaClass"
    }
}
