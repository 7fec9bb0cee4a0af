/*
 * Shows a two-page form pager with tabs and a toolbar, draws each incoming FieldState onto those
 * views, and sends navigation requests out as NavDestination2 values. The binder is set up once in
 * onCreate and feeds states to accept, which passes them through a ModelWatcher that calls a
 * setter only for the fields that changed. Views are held in a binding that exists only between
 * onViewCreated and onDestroyView, so every setter does nothing while no view exists. Clearing the
 * watcher in onViewCreated makes the next state redraw every field onto the new views.
 */
package com.garbetix.form.mvi.form

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.badoo.mvicore.ModelWatcher
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garbetix.form.FieldState
import com.garbetix.form.FormBinderFactory
import com.garbetix.form.FormPagerAdapter
import com.garbetix.form.FormViewBinding
import com.garbetix.form.NavDestination2
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.R
import com.garbetix.form.RecyclerScrollListener
import com.garbetix.form.animations.AppbarElevator
import com.garbetix.form.di.FormTheme
import com.garbetix.form.hideKeyboard
import com.garbetix.form.providers.ScanQrProvider
import com.garbetix.form.setViewVisible
import com.garbetix.form.styleSpinner
import io.reactivex.functions.Consumer
import org.koin.core.scope.Scope

/**
 * Hosts the form pager and renders each FieldState into the toolbar, tabs and progress views.
 * Navigation requests leave through the subject as NavDestination2 values.
 */
class FormFragment(
    private val koin: Scope,
    private val formTheme: FormTheme,
    val scanQrProvider: ScanQrProvider,
    binderProvider: FormBinderFactory
) : ObservableSourceFragment<NavDestination2>(R.layout.garbetix_form_screen),
    RecyclerScrollListener, Consumer<FieldState> {

    /**
     * Built during construction and given two FormNewsConsumer instances that differ only by
     * index, 0 and 1.
     */
    private val binder: FormBinder = binderProvider.create(this, FormNewsConsumer(this, 0), FormNewsConsumer(this, 1))
    private var pagerAdapter: FormPagerAdapter? = null
    /**
     * Set in onViewCreated and nulled in onDestroyView. The setters read it with safe calls, so
     * states that arrive without a view are dropped.
     */
    private var binding: FormViewBinding? = null
    private var scrollAnimator: AppbarElevator? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs once per fragment instance, not once per view, so states can reach accept
        // before any view exists.
        binder.setup(this)
    }

    override fun onDestroyView() {
        // The mediator is detached before the binding is dropped, so the tabs stop following the
        // pager of the view being destroyed.
        tabLayoutMediator?.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbarLayout = view.requireChild<AppBarLayout>(R.id.appbar)
        val asyncProgress = view.requireChild<LinearProgressIndicator>(R.id.async_progress)
        val spinner = view.requireChild<CircularProgressIndicator>(R.id.circular_progress)
        val viewPager = view.requireChild<ViewPager2>(R.id.pager)
        val progress = view.requireChild<FrameLayout>(R.id.progress)
        val tabs = view.requireChild<TabLayout>(R.id.tabs)
        val toolbar = view.requireChild<Toolbar>(R.id.toolbar)
        // The root view of garbetix_form_screen must be a ConstraintLayout, or this cast throws.
        val binding = FormViewBinding(view as ConstraintLayout, asyncProgress, progress, tabs, toolbar)

        // The spinner gets the theme styling only when uikitScreenSpinner is set. Otherwise it
        // keeps its layout styling.
        if (formTheme.uikitScreenSpinner) {
            spinner.styleSpinner(formTheme)
        }

        scrollAnimator = AppbarElevator(toolbarLayout)

        with(toolbar) {
            setNavigationIcon(R.drawable.garbetix_form_ic_round_arrow_back_24)
            setNavigationOnClickListener {
                subject.onNext(NavDestination2.Transfers)
            }
        }

        pagerAdapter = FormPagerAdapter(this, koin).also {
            viewPager.adapter = it
        }

        // The tabs take their titles by pager position: position 0 gets the QR tab title and
        // position 1 gets the history title.
        val titles = arrayOf(getString(R.string.garbetix_form_tab_doc_qr), getString(R.string.garbetix_form_tab_doc_history))
        tabLayoutMediator = TabLayoutMediator(tabs, viewPager) { tab, position ->
            tab.text = titles[position]
        }.also { it.attach() }

        // The binding is stored before the watcher is cleared. After the clear, the next state
        // runs every setter against these new views.
        this.binding = binding
        modelWatcher.clear()

        subject.onNext(NavDestination2.Dashboard)
    }

    // Looks up a required child view and fails the same way generated view bindings do
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /** The retry button of a load error dialog reloads the form. */
    fun onFormNewsRetry(): () -> Unit = { subject.onNext(NavDestination2.Profile) }

    /** Links tapped in the news dialogs open through the form. */
    fun onFormNewsDismiss(): (String) -> Unit = { url -> subject.onNext(NavDestination2.ExternalLink(url)) }

    /**
     * This reuses the dismiss lambda, so a cancel with a string sends the same ExternalLink as a
     * dismiss.
     */
    fun onFormNewsCancel(): (String) -> Unit = onFormNewsDismiss()

    /**
     * This uses the same lambda as dismiss, so the string is sent as an ExternalLink.
     */
    fun onDeleteFeatureNews(): (String) -> Unit = onFormNewsDismiss()

    /**
     * While the list is scrolling, the elevator is removed as a scroll listener.
     */
    override fun onScrolled(v: RecyclerView) {
        val it = scrollAnimator ?: return
        v.removeOnScrollListener(it)
    }

    /**
     * When scrolling stops, the elevator is added back and elevation is recalculated once from the
     * list's current position.
     */
    override fun onScrollStopped(v: RecyclerView) {
        val it = scrollAnimator ?: return

        v.addOnScrollListener(it)
        it.updateElevation(v)
    }

    /**
     * The first three fields are compared by equality. Title and actions are compared by
     * reference, so a new but equal String or Actions instance still calls its setter.
     */
    private val modelWatcher = ModelWatcher.Builder<FieldState>()
        .watch(FieldState::historyAvailable, ::setHistoryAvailable) { old, new -> old != new }
        .watch(FieldState::progress, ::setProgress) { old, new -> old != new }
        .watch(FieldState::asyncProgress, ::setAsyncProgress) { old, new -> old != new }
        .watch(FieldState::title, ::setTitle) { old, new -> old !== new }
        .watch(FieldState::actions, ::setActions) { old, new -> old !== new }
        .build()

    override fun accept(model: FieldState) {
        modelWatcher.invoke(model)
    }

    private fun setHistoryAvailable(enabled: Boolean) {
        // Both the adapter's history flag and the tab strip visibility follow the same value.
        pagerAdapter?.apply {
            historyAvailable = enabled
        }
        binding?.apply {
            tabs.setViewVisible(enabled)
        }
    }

    private fun setProgress(progress: Boolean) {
        binding?.apply {
            this.progress.setViewVisible(progress)
        }
    }

    private fun setAsyncProgress(progress: Boolean) {
        binding?.asyncProgress?.setViewVisible(progress)
    }

    private fun setTitle(title: String) {
        binding?.apply {
            toolbar.title = title
        }
    }

    /**
     * The menu is cleared and rebuilt in a fixed order: delete, edit, QR scan, document scan. For
     * example, deletable and qrScan both true gives a delete item followed by a scan item with the
     * crop icon.
     */
    private fun setActions(actions: FieldState.Actions) {
        binding?.apply {
            val item = toolbar.menu
            item.clear()

            if (actions.deletable)
                item.add(getString(R.string.garbetix_form_action_delete)).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(FormActionsMenuListener(actions, this@FormFragment))
            if (actions.editable)
                item.add(getString(R.string.garbetix_form_action_edit)).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(FormMenuClickListener(this@FormFragment, 0))

            if (actions.qrScan)
                item.add(getString(R.string.garbetix_form_action_scan)).setIcon(R.drawable.garbetix_form_ic_baseline_crop_free_24).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(FormMenuClickListener(this@FormFragment, 1))

            if (actions.documentScan)
                // This item has the same label as the QR item and differs only by its camera icon
                // and listener index 2.
                item.add(getString(R.string.garbetix_form_action_scan)).setIcon(R.drawable.garbetix_form_ic_baseline_photo_camera_24).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(FormMenuClickListener(this@FormFragment, 2))
        }
    }
}
