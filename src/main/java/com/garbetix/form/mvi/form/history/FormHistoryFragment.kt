/*
 * Shows history rows in a RecyclerView and wires them to an MVI feature in both directions. In
 * onCreate, the binder maps each HistoryFeature.State to a RowsState delivered through accept, and
 * maps FormState events from this fragment into feature actions. A model watcher turns RowsState
 * fields into UI updates: the expanded flag toggles the progress layout, and rows go to a diffing
 * adapter. Scrolling publishes the last visible position as a FormState.Content event, while pause
 * and resume hand the list to a parent scroll listener when one exists.
 */
package com.garbetix.form.mvi.form.history

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.binder.using
import com.badoo.mvicore.modelWatcher
import com.garbetix.form.DiffDelegateAdapter
import com.garbetix.form.FormHistoryBinder
import com.garbetix.form.FormHistoryBinding
import com.garbetix.form.FormState
import com.garbetix.form.ListItem
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.R
import com.garbetix.form.RecyclerScrollListener
import com.garbetix.form.RowsState
import com.garbetix.form.TransactionDelegate
import com.garbetix.form.adapter.DiffUtilHelper
import com.garbetix.form.di.FormTheme
import com.garbetix.form.setViewVisible
import com.garbetix.form.styleSpinner
import com.garbetix.form.HistoryFormatting.toHistoryState
import io.reactivex.functions.Consumer

class FormHistoryFragment(
    private val formTheme: FormTheme,
    feature: HistoryFeature,
    resources: Resources
) : ObservableSourceFragment<FormState>(R.layout.fragment_form_history),
    Consumer<RowsState> {

    /**
     * Non-null only between onViewCreated and onDestroyView, so every use goes through a null
     * check and the destroyed view hierarchy is not kept.
     */
    private var binding: FormHistoryBinding? = null

    private val binder = FormHistoryBinder(this, feature, resources)

    private val adapter = DiffDelegateAdapter<ListItem>(DiffUtilHelper, TransactionDelegate())

    private val watcher = modelWatcher<RowsState> {
        RowsState::expanded { value ->
            binding?.progressLayout?.setViewVisible(value)
        }
        RowsState::rows {
            // Only ListItem entries reach the adapter and other row types are dropped; the differ
            // then computes changes against the previously submitted list.
            adapter.differ.submitList(it.filterIsInstance<ListItem>())
        }
    }

    override fun accept(model: RowsState) {
        watcher.invoke(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val feature = binder.feature
        // Bound in onCreate, before any view exists, so states that arrive early still reach the
        // watcher; the progress-layout update is simply skipped while binding is null.
        binder.binder.bind(feature to this using { state: HistoryFeature.State ->
            state.toHistoryState(binder.resources)
        })
        binder.binder.bind(this to feature using { event: FormState -> event.toFeatureAction() })
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Pause reports onScrolled and resume reports onScrollStopped to a parent that implements
        // RecyclerScrollListener; with no such parent or no view, nothing is sent.
        binding?.recyclerView?.let {
            (parentFragment as? RecyclerScrollListener)?.onScrolled(it)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.recyclerView?.let {
            (parentFragment as? RecyclerScrollListener)?.onScrollStopped(it)
        }
    }

    // Reports the last visible item position as a UI event.
    class LastVisibleItemListener(private val fragment: FormHistoryFragment) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                // When no item is visible this is RecyclerView.NO_POSITION (-1), and that value is
                // still emitted as content.
                val lastPosition = it.findLastVisibleItemPosition()
                fragment.subject.onNext(FormState.Content(lastPosition))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FormHistoryBinding.bind(view).apply {
            // Spinner styling is applied only when the theme flag is set; otherwise the progress
            // bar keeps its layout styling.
            if (formTheme.uikitScreenSpinner) {
                progressBar.styleSpinner(formTheme)
            }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(LastVisibleItemListener(this@FormHistoryFragment))
        }
    }
}
