/*
 * Hosts a bottom navigation bar that swaps five tab screens into one child container, and also
 * drives the chat badge, keyboard-dependent bar visibility, app-update popups and back handling.
 * Dependencies are injected in onAttach, and the notification permission may be requested there;
 * onViewCreated then subscribes to the view model streams, opens the tab passed in arguments,
 * attaches the bar listener and loads data. A tab change always pairs selectTab, which highlights
 * the bar item, with showTab, which replaces the fragment. Back handling reuses the same pair to
 * fall back to payments.
 */
package ru.zenrolio.screens.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.viewBinding

import com.garbetix.form.core.BackButtonListener as FormBackButtonListener
import com.garbetix.form.core.NavBackHolder
import com.garbetix.form.mvi.sms.SmsCallbacks

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ru.zenrolio.R
import ru.zenrolio.databinding.ScreenBottomNavigationBinding
import ru.zenrolio.merchant.impl.presentation.allshops.view.MerchantFragment
import ru.zenrolio.more.impl.presentation.MoreFragment
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.mvvm.core.observeEventWithDebounce
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.navigation.core.BottomNavigationArgs
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.orders.impl.presentation.allorders.view.OrdersFragment
import ru.zenrolio.payments.impl.presentation.PaymentsFragment
import ru.zenrolio.screens.model.BottomNavigationScreenData
import ru.zenrolio.screens.viewmodel.BottomNavigationViewModel
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.hideKeyboard
import ru.zenrolio.ui.extensions.setGone
import ru.zenrolio.ui.extensions.setVisible
import ru.zenrolio.utils.KeyboardListener
import ru.zenrolio.utils.KeyboardWatcher
import ru.cylevik.chat.core.ChatBackButtonListener
import ru.cylevik.chat.presentation.view.ChatFragment
import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.ui.ViewType
import ru.cylevik.updater.ui.builder.ViewBuilder
import ru.cylevik.updater.ui.view.UpdateAppView

class BottomNavigationFragment :
    FitsSystemWindowsFragment(layoutId = R.layout.screen_bottom_navigation),
    BackButtonListener,
    KeyboardListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: BottomNavigationViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var apkUpdater: UpdateManager

    private var updateAppView: UpdateAppView? = null
    private val binding by viewBinding(ScreenBottomNavigationBinding::bind)

    /**
     * Evaluated once per fragment instance. A value of another type fails with the explicit
     * ClassCastException, and a missing value fails on the non-null cast, so the "arguments" entry
     * is required.
     */
    private val args by lazy {
        val value = arguments?.get("arguments")
        if (value != null && value !is BottomNavigationArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        value as BottomNavigationArgs
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)

        // Only on Android 13 and later, and only while the permission is not granted. Registering
        // the launcher in onAttach keeps it before the fragment is started, which the activity
        // result API requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (requireContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
        ) {
            registerForActivityResult(ActivityResultContracts.RequestPermission(), SmsCallbacks())?.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher reports on the root view to this fragment's onKeyboardShown and
        // onKeyboardHidden, which hide and show the bar.
        val keyboardEventListener = KeyboardWatcher()
        keyboardEventListener.attachKeyboardListener(binding.root, this)
        binding.root.hideKeyboard()

        observe(viewModel.bottomNavigationScreenData, ::showData)
        observe(viewModel.updateErrorData) { error -> ErrorDialog.showErrorDialog(parent = this, description = error) }
        // Each notification builds a new popup and keeps it in updateAppView. The dismiss event
        // below can then close the one currently shown.
        observeEventWithDebounce(viewModel.updaterNotificationData) { notification ->
            updateAppView = ViewBuilder()
                .withPositiveBtnText(notification.positiveText)
                .withNotificationText(notification.notificationText)
                .withNotificationDescriptionText(notification.notificationDescription.orEmpty())
                .build(
                    viewType = ViewType.POPUP,
                    fragmentActivity = requireActivity(),
                    type = notification.type,
                    apkUpdater = apkUpdater
                )
            updateAppView?.show()
        }
        observeEvent(viewModel.dismissUpdaterNotificationData) { updateAppView?.dismissNotification() }
        // Both calls run before the item listener is attached, so the explicit showTab call is
        // what puts the starting tab on screen.
        selectTab(args.tab)
        showTab(args.tab)
        // Clears the tab after it is shown, so the argument is used once. When the view is created
        // again, for example with tab ORDERS already consumed, both calls get null and do nothing.
        args.tab = null
        // Returning true marks the tapped item as selected. Unknown item ids return false and open
        // nothing.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tab_orders -> {
                    showTab(Tab.ORDERS)
                    true
                }
                R.id.tab_chat -> {
                    showTab(Tab.CHAT)
                    true
                }
                R.id.tab_payments -> {
                    showTab(Tab.PAYMENTS)
                    true
                }
                R.id.tab_merchant -> {
                    showTab(Tab.MERCHANTS)
                    true
                }
                R.id.tab_more -> {
                    showTab(Tab.MORE)
                    true
                }
                else -> {
                    false
                }
            }
        }
        viewModel.loadData()
    }

    /**
     * For example, 3 new messages shows a badge reading 3. Zero hides the badge but keeps it
     * attached to the chat item.
     */
    private fun showData(data: BottomNavigationScreenData) {
        val badge = binding.bottomNavigation.getOrCreateBadge(R.id.tab_chat)
        val count = data.countNewMessageInChat
        badge.number = count
        badge.isVisible = count > 0
    }

    /**
     * True means the back press was handled here. On orders, for example, back switches to
     * payments and returns true. On payments it returns false, leaving the press to the caller.
     */
    override fun consumeBackButton(): Boolean {
        // The chat tab first lets its nested screens handle back
        if (binding.bottomNavigation.selectedItemId == R.id.tab_chat && dispatchBackToChildren(this)) {
            return true
        }
        return when (binding.bottomNavigation.selectedItemId) {
            R.id.tab_payments -> {
                false
            }
            else -> {
                selectTab(Tab.PAYMENTS)
                showTab(Tab.PAYMENTS)
                true
            }
        }
    }

    override fun onKeyboardShown() {
        binding.bottomNavigation.setGone()
    }

    override fun onKeyboardHidden() {
        binding.bottomNavigation.setVisible()
    }

    /**
     * A null tab maps to no spec, so nothing is committed.
     */
    private fun showTab(tab: Tab?) {
        when (tab) {
            Tab.ORDERS -> FragmentSpec(OrdersFragment(), ORDERS_TAG)
            Tab.CHAT -> FragmentSpec(ChatFragment.newInstance(), CHAT_FRAGMENT_TAG)
            Tab.PAYMENTS -> FragmentSpec(PaymentsFragment(), PAYMENTS_TAG)
            Tab.MERCHANTS -> FragmentSpec(MerchantFragment(), MERCHANTS_TAG)
            Tab.MORE -> FragmentSpec(MoreFragment(), MORE_TAG)
            else -> null
        }?.let { spec ->
            val tag = spec.tag
            // An instance already registered under the tab's tag is reused. Otherwise the freshly
            // built one from the spec is added, and replace removes whatever occupied the
            // container.
            val fragment = childFragmentManager.findFragmentByTag(tag) ?: spec.fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, tag)
                .commit()
        }
    }

    /**
     * Only changes the highlighted bar item. Null leaves the current selection unchanged.
     */
    private fun selectTab(tab: Tab?) {
        tab?.let {
            binding.bottomNavigation.selectedItemId = when (it) {
                Tab.ORDERS -> R.id.tab_orders
                Tab.CHAT -> R.id.tab_chat
                Tab.PAYMENTS -> R.id.tab_payments
                Tab.MERCHANTS -> R.id.tab_merchant
                Tab.MORE -> R.id.tab_more
            }
        }
    }

    /**
     * These tags identify each tab's fragment in the child manager, letting showTab find an
     * existing instance instead of using a new one.
     */
    companion object {
        private const val ORDERS_TAG = "ORDERS_FRAGMENT"
        private const val CHAT_FRAGMENT_TAG = "chat"
        private const val PAYMENTS_TAG = "PAYMENTS_FRAGMENT"
        private const val MERCHANTS_TAG = "MERCHANT_FRAGMENT"
        private const val MORE_TAG = "MORE_FRAGMENT"

        // Walks down the topmost child fragments until one handles back itself
        private fun dispatchBackToChildren(fragment: Fragment): Boolean {
            // With no child fragments there is nothing to handle back, so the caller falls through
            // to its own tab logic.
            val fragments = fragment.childFragmentManager.fragments
            if (fragments.isEmpty()) {
                return false
            }

            val currentFragment = fragments.lastOrNull() ?: return false
            // A chat listener's own result is ignored: reaching one always counts as handled.
            if (currentFragment is ChatBackButtonListener) {
                currentFragment.consumeBackButton()
                return true
            }
            // The chat's form walks the form's own screens back first, then leaves for the chat as the form's own close
            // does (its onBack), so that the chat tells the operator the form was closed
            if (currentFragment is FormBackButtonListener && currentFragment is NavBackHolder) {
                // The result of onBack is not used, and this branch always reports the press as
                // handled.
                if (!currentFragment.consumeBackButton()) currentFragment.onBack(NavBackHolder.ResultCode.DRAFT, "")
                return true
            }

            // Otherwise recurses into the last child's own child manager. A chain with no matching
            // listener ends at a fragment without children and returns false.
            return dispatchBackToChildren(currentFragment)
        }
    }
}
